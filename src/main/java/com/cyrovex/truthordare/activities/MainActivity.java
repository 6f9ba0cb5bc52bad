package com.cyrovex.truthordare.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Prefs;

// The home screen: play, add truths, add dares, settings and sound. A notification may ask it to open a store page.
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageButton soundButton = findViewById(R.id.imgSound);
        updateSoundIcon(soundButton);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSoundSetting((ImageButton) v);
            }
        });

        String open = getIntent().getStringExtra("activityToBeOpened");
        if ("RateUs".equals(open)) {
            openStorePage(getPackageName());
        } else if ("ClickBanner".equals(open)) {
            openStorePage(getIntent().getStringExtra("rediectto"));
        }
    }

    private void openStorePage(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }

    public static void updateSoundIcon(ImageButton soundButton) {
        soundButton.setImageResource(Prefs.isSoundEnabled(soundButton.getContext()) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    public static void toggleSoundSetting(ImageButton soundButton) {
        Prefs.toggleSound(soundButton.getContext());
        ActivityHelper.playClickSound(soundButton.getContext());
        updateSoundIcon(soundButton);
    }
}
