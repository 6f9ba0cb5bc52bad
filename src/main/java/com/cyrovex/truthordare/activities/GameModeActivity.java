/*
 * Shows the three age-group choices; tapping one saves it under the "GameMode" preference and
 * opens AddPlayerActivity, which reads that preference in its onCreate. Kids and teen go straight
 * through. Adult first shows the interstitial when ads are on and one has loaded, and does the
 * same steps from its close callback. Back navigation, the system key included, may also show the
 * interstitial before leaving.
 */
package com.cyrovex.truthordare.activities;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrovex.truthordare.MainApplication;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.LocaleHelper;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/*
* Here we choose game mode
* mode can kids / teen / adult
* */
public class GameModeActivity extends BaseActivity {
    public static String TAG = GameModeActivity.class.getSimpleName();
    ImageView kidsImage, teenImage, adultImage;
    InterstitialAd interstitialAd;
    AdView bannerAd;
    TextView kidsLabel, teenLabel, adultLabel, titleText, backLabel;
    private RelativeLayout adContainer;

    // ── Translation ───────────────────────────────────────────
    private void applyLocalizedText() {
        String lang = LocaleHelper.getLanguage(this, "en");
        Resources r = LocaleHelper.setLocale(this, lang).getResources();

        kidsLabel.setText(r.getString(R.string.kids));
        teenLabel.setText(r.getString(R.string.teens));
        adultLabel.setText(r.getString(R.string.adult));
        titleText.setText(r.getString(R.string.gamemode));
        backLabel.setText(r.getString(R.string.backstep));

        // For pt, es, it and de the teen label gets new WRAP_CONTENT params with a 100-pixel left
        // margin, replacing those from the layout; German also shifts the adult label by 80.
        // setMargins takes raw pixels, so the visible shift varies with screen density.
        if (lang.equals("pt") || lang.equals("es")
                || lang.equals("it") || lang.equals("de")) {
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(100, 0, 0, 0);
            teenLabel.setLayoutParams(params);
        }
        if (lang.equals("de")) {
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(80, 0, 0, 0);
            adultLabel.setLayoutParams(params);
        }
    }

    @SuppressLint("WrongConstant")
    public void loadBannerAd() {
        // No banner is added when ads are removed or when the container is null or GONE; otherwise
        // a new black AdView is added on each call.
        if (!MainApplication.isAdRemoved()) {
            if (adContainer != null && adContainer.getVisibility() != View.GONE) {
                bannerAd = new AdView(this);
                bannerAd.setAdUnitId(getString(R.string.ad_banner));
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.setBackgroundColor(Color.parseColor("#000000"));
                adContainer.addView(bannerAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);

            }
        }
    }

    public void loadInterstitialAd() {
        // Replaces interstitialAd and starts loading; the close handlers call it again so the next
        // tap has a fresh ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /*
     * method goBack: go back previous activity
     * */
    public void goBack(View view) {
        // With an ad loaded, the listener set before show leaves only after the ad closes;
        // otherwise it leaves at once.
        if (!MainApplication.isAdRemoved()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialAd();
                        ActivityHelper.goBack(GameModeActivity.this);
                    }
                });
                interstitialAd.show();
            } else {
                ActivityHelper.goBack(GameModeActivity.this);
            }
        } else {
            ActivityHelper.goBack(GameModeActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // goBack never reads its view argument, so null can be passed.
        goBack(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_mode);
        adContainer = findViewById(R.id.adView);
        // Here the interstitial starts loading before the banner; the banner needs adContainer,
        // which is found just above.
        loadInterstitialAd();
        loadBannerAd();
        kidsImage = findViewById(R.id.kids);
        kidsLabel = findViewById(R.id.kidstext);
        teenLabel = findViewById(R.id.teenstext);
        adultLabel = findViewById(R.id.adulttext);
        titleText = findViewById(R.id.text1);
        backLabel = findViewById(R.id.text);
        teenImage = findViewById(R.id.teen);
        adultImage = findViewById(R.id.adult);

        // The saved values are the literal strings "KIDS", "TEEN" and "ADULT", which the other
        // screens pass to CardSource.fromValue; in each click the preference is written after
        // openActivity is called.
        kidsImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityHelper.playClickSound(GameModeActivity.this);
                ActivityHelper.openActivity(GameModeActivity.this, AddPlayerActivity.class, false);
                Prefs.putString(GameModeActivity.this, "GameMode", "KIDS");
            }
        });
        teenImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityHelper.playClickSound(GameModeActivity.this);
                ActivityHelper.openActivity(GameModeActivity.this, AddPlayerActivity.class, false);
                Prefs.putString(GameModeActivity.this, "GameMode", "TEEN");
            }
        });
        adultImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Adult only: with ads on and an ad loaded, the click sound, navigation and saving
                // wait until the ad closes, and a new ad starts loading; otherwise they happen at
                // once.
                if (!MainApplication.isAdRemoved() && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            ActivityHelper.playClickSound(GameModeActivity.this);
                            ActivityHelper.openActivity(GameModeActivity.this, AddPlayerActivity.class, false);
                            Prefs.putString(GameModeActivity.this, "GameMode", "ADULT");
                        }
                    });
                    interstitialAd.show();
                } else {
                    ActivityHelper.playClickSound(GameModeActivity.this);
                    ActivityHelper.openActivity(GameModeActivity.this, AddPlayerActivity.class, false);
                    Prefs.putString(GameModeActivity.this, "GameMode", "ADULT");
                }
            }
        });
        // Runs last because it writes into the five labels found above.
        applyLocalizedText();
    }
}
