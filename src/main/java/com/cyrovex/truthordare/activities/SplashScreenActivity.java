/*
 * Launch screen that shows its layout for a fixed delay and then opens MainActivity from a
 * background thread.
 */
package com.cyrovex.truthordare.activities;

import android.os.Bundle;

import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.utils.ActivityHelper;

public class SplashScreenActivity extends BaseActivity
{
    /**
     * Converted to milliseconds in run, so 2 becomes a 2000 ms sleep.
     */
    private static long splashDelaySeconds = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new SplashDelayThread().start();
        System.gc();
    }

    class SplashDelayThread extends Thread {
        @Override
        public void run() {
            try {
                Thread.sleep(splashDelaySeconds*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Runs on the delay thread, not the main thread, once the sleep ends.
            ActivityHelper.openActivity(SplashScreenActivity.this, MainActivity.class, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
