/*
 * Connects the home screen's buttons to their screens and keeps the sound button's icon in step
 * with the stored sound setting. Play and Settings open through ActivityHelper.openActivity, and
 * the two add buttons open AddTruthDareActivity with the card type as an extra. On creation, the
 * launching intent may redirect straight to a store page.
 */
package com.cyrovex.truthordare.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Prefs;

// The home screen: play, add truths, add dares, settings and sound. A notification may ask it to open a store page.
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(MainActivity.this);
                ActivityHelper.openActivity(MainActivity.this, GameModeActivity.class, false);
            }
        });
        findViewById(R.id.btnAddTruths).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCards(CardType.TRUTH);
            }
        });
        findViewById(R.id.btnAddDares).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCards(CardType.DARE);
            }
        });
        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(MainActivity.this);
                ActivityHelper.openActivity(MainActivity.this, SettingActivity.class, false);
            }
        });

        ImageButton soundButton = findViewById(R.id.imgSound);
        updateSoundIcon(soundButton);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSoundSetting((ImageButton) v);
            }
        });

        // Read once in onCreate: "RateUs" opens this app's own listing, "ClickBanner" opens the
        // package named by the "rediectto" extra, and any other value, or none, does nothing.
        String open = getIntent().getStringExtra("activityToBeOpened");
        if ("RateUs".equals(open)) {
            openStorePage(getPackageName());
        } else if ("ClickBanner".equals(open)) {
            openStorePage(getIntent().getStringExtra("rediectto"));
        }
    }

    private void openCards(CardType type) {
        ActivityHelper.playClickSound(this);
        // The enum travels as a Serializable extra under "QuestionType".
        startActivity(new Intent(this, AddTruthDareActivity.class).putExtra("QuestionType", type));
    }

    private void openStorePage(String packageName) {
        // A web URL opened with ACTION_VIEW, so the store app or a browser can handle it; a null
        // package name is concatenated as the text "null".
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }

    public static void updateSoundIcon(ImageButton soundButton) {
        // The icon is chosen from the stored setting, not from the button's current image.
        soundButton.setImageResource(Prefs.isSoundEnabled(soundButton.getContext()) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    public static void toggleSoundSetting(ImageButton soundButton) {
        // The setting is toggled first and then redrawn, so the icon is read back from the new
        // stored value.
        Prefs.toggleSound(soundButton.getContext());
        ActivityHelper.playClickSound(soundButton.getContext());
        updateSoundIcon(soundButton);
    }
}
