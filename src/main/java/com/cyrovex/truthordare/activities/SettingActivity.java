/*
 * Settings screen where the player turns sound and automatic turn order on or off, picks one of
 * six interface languages, rates, shares or sends feedback, and sees ads unless they have been
 * removed. onCreate binds the views, starts loading the banner and the interstitial, copies the
 * stored preferences into the two checkboxes and finally relabels every text in the saved
 * language. The static apply and sync helpers go through Prefs, so after a click each checkbox
 * shows the stored value rather than its own toggle. Leaving goes through goBack, which shows a
 * loaded interstitial first and navigates only once it closes.
 */
package com.cyrovex.truthordare.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrovex.truthordare.MainApplication;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.LocaleHelper;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingActivity extends AppCompatActivity {
    /**
     * Labels that both updateTexts and the language dialog rewrite; the two paths set the same
     * nine strings from a language-specific Resources.
     */
    TextView changeLanguageText, selectLanguageText, settingsText,musicText,shareText,rateUsText,contactText,turnByTurnText, turnByTurnDetailText;
    CheckBox soundCheckBox;
    private CheckBox turnByTurnCheckBox;
    private RelativeLayout adContainer;
    private AdView bannerAd;
    /**
     * Created on every onCreate whether or not ads are removed, so goBack can call isLoaded on it
     * without a null check.
     */
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        
        // Must be looked up before loadBannerAd, which adds no banner when this container is null
        // or GONE.
        adContainer = findViewById(R.id.adView);
        loadBannerAd();
        loadInterstitialAd();
        changeLanguageText = findViewById(R.id.changelanguage);
        selectLanguageText = findViewById(R.id.selectlanguage);
        settingsText = findViewById(R.id.settingTxt);
        musicText = findViewById(R.id.music_t);
        shareText = findViewById(R.id.share);
        rateUsText = findViewById(R.id.rateus);
        contactText = findViewById(R.id.contactus);
        turnByTurnText = findViewById(R.id.turnByTurnText);
        turnByTurnDetailText = findViewById(R.id.turnByTurnDetail);

        soundCheckBox = findViewById(R.id.sound);
        turnByTurnCheckBox = findViewById(R.id.turnByTurnCheckbox);
        // Sets each box from the stored preference before any click can toggle it.
        syncSoundCheckBox(soundCheckBox);
        syncAutoTurnCheckBox(turnByTurnCheckBox);
        selectLanguageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the label views so the dialog can rewrite them directly once a language
                // is chosen.
                showLanguageDialog(changeLanguageText, selectLanguageText, settingsText,musicText,rateUsText,shareText,contactText,turnByTurnText,turnByTurnDetailText);
            }
        });

        findViewById(R.id.rateus_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store page address is built at run time from this app's own package name.
                Intent intent=new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });

        findViewById(R.id.share_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent .setType("text/plain");
                    shareIntent .putExtra("android.intent.extra.SUBJECT", "Truth or Dare");
                    String strShareMessage = "Let me recommend you this game\n\nhttps://play.google.com/store/apps/details?id=com.cyrovex.truthordare" + " \n\n";
                    shareIntent .putExtra("android.intent.extra.TEXT", strShareMessage);
                    // The chooser lets the user pick which app receives the plain-text subject and
                    // message.
                    startActivity(Intent.createChooser(shareIntent , "Choose one"));
                } catch(Exception e) {

                }
            }
        });
        findViewById(R.id.contactus_l).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // A VIEW intent on a mailto URI opens a mail client with the subject filled
                    // in; if no app handles it, the ActivityNotFoundException is caught and the
                    // click does nothing.
                    Intent emailIntent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:feedback@app.example"));
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Truths Or Dares FeedBack");
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        // Runs last because it writes to every label bound above.
        updateTexts();
    }

    /**
     * Reads the saved language code, with "en" as the default, and gets a Context from
     * LocaleHelper.setLocale whose Resources resolve strings in that language; with "fr" stored,
     * each label receives its French string.
     */
    private void updateTexts() {
        String language = LocaleHelper.getLanguage(this, "en");
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        selectLanguageText.setText(resources.getString(R.string.language));
        changeLanguageText.setText(resources.getString(R.string.cl));
        settingsText.setText(resources.getString(R.string.settings));
        musicText.setText(resources.getString(R.string.sound));
        shareText.setText(resources.getString(R.string.share));
        rateUsText.setText(resources.getString(R.string.rateus));
        contactText.setText(resources.getString(R.string.contact));
        turnByTurnText.setText(resources.getString(R.string.randomTurn));
        turnByTurnDetailText.setText(resources.getString(R.string.noRepeatationPerRound));
    }

    public static void syncSoundCheckBox(CheckBox soundCheckBox) {
        boolean isSound = Prefs.isSoundEnabled(soundCheckBox.getContext());
        soundCheckBox.setChecked(isSound);
    }

    /**
     * Flips the stored auto-turn flag instead of reading the box, tells ActivityHelper a
     * preference changed, then reads the flag back into the box, so the box ends up matching
     * storage whatever the click did to it.
     */
    public static void applyAutoTurn(CheckBox turnByTurnCheckBox) {
        Context context = turnByTurnCheckBox.getContext();
        Prefs.toggleAutoTurn(context);
        ActivityHelper.onPreferenceChanged(context);

        syncAutoTurnCheckBox(turnByTurnCheckBox);
    }

    /**
     * Same flow as applyAutoTurn, for the sound flag: toggle in Prefs, notify ActivityHelper, then
     * re-sync the box.
     */
    public static void applySound(CheckBox soundCheckBox) {
        Context context = soundCheckBox.getContext();
        Prefs.toggleSound(context);
        ActivityHelper.onPreferenceChanged(context);

        syncSoundCheckBox(soundCheckBox);
    }

    public static void syncAutoTurnCheckBox(CheckBox turnByTurnCheckBox) {
        boolean isTurnAuto = Prefs.isAutoTurnEnabled(turnByTurnCheckBox.getContext());
        turnByTurnCheckBox.setChecked(isTurnAuto);
    }

    /**
     * Opens a dialog with one radio button per language, preselects the stored one and, on a new
     * choice, applies that locale and relabels the passed-in views before closing the dialog.
     */
    public void showLanguageDialog(TextView changeLanguageText, TextView selectLanguageText,TextView settingsText, TextView musicText,TextView rateUsText,TextView shareText,TextView contactText,TextView turnByTurnText, TextView turnByTurnDetailText)
    {
        final Dialog languageDialog = new Dialog(this, R.style.CustomDialog);
        languageDialog.setContentView(R.layout.changelanguage);

        TextView clTextView = languageDialog.findViewById(R.id.cl_text);
        RadioGroup languageGroup = languageDialog.findViewById(R.id.cl);
        ImageView closeImageView = languageDialog.findViewById(R.id.close);
        RadioButton englishRadioButton = languageDialog.findViewById(R.id.en);
        RadioButton portugueseRadioButton = languageDialog.findViewById(R.id.pt);
        RadioButton spanishRadioButton = languageDialog.findViewById(R.id.es);
        RadioButton frenchRadioButton = languageDialog.findViewById(R.id.fr);
        RadioButton italianRadioButton = languageDialog.findViewById(R.id.it);
        RadioButton germanRadioButton = languageDialog.findViewById(R.id.de);

        // The dialog title is localized to the language stored now, the same way updateTexts does
        // it.
        String currentLang = LocaleHelper.getLanguage(this, "en");
        Context context = LocaleHelper.setLocale(this, currentLang);
        Resources resources = context.getResources();
        clTextView.setText(resources.getString(R.string.cl));

        // The preselection runs before the change listener is attached below, so marking the
        // current language neither fires a locale change nor closes the dialog; any unknown code
        // falls back to English.
        switch (LocaleHelper.getLanguage(this, "en")){
            case "pt":
                portugueseRadioButton.setChecked(true);
                break;
            case "es":
                spanishRadioButton.setChecked(true);
                break;
            case "fr":
                frenchRadioButton.setChecked(true);
                break;
            case "it":
                italianRadioButton.setChecked(true);
                break;
            case "de":
                germanRadioButton.setChecked(true);
                break;
            default:
                englishRadioButton.setChecked(true);
                break;
        }
        
        // Clicking English closes the dialog, and clearCheck then fires the change listener with
        // -1, which takes the default branch and applies English, even when English was already
        // checked.
        englishRadioButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                languageDialog.dismiss();
                languageGroup.clearCheck();
            }
        });

        // Maps the checked button id to a language code, applies it through LocaleHelper.setLocale
        // and uses the returned context's Resources to relabel the settings screen; for example,
        // checking R.id.de relabels everything in German and then dismisses the dialog.
        languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Context context;
                switch (checkedId) {
                    case R.id.en:
                        Log.w("my", "i en:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "en");
                        break;
                    case R.id.pt:
                        Log.w("my", "i pt:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "pt");
                        break;
                    case R.id.es:
                        Log.w("my", "i es:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "es");
                        break;
                    case R.id.fr:
                        Log.w("my", "i fr:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "fr");
                        break;
                    case R.id.it:
                        Log.w("my", "i it:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "it");
                        break;
                    case R.id.de:
                        Log.w("my", "i de:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "de");
                        break;
                    default:
                        Log.w("my", "i default:-" + checkedId);
                        context = LocaleHelper.setLocale(SettingActivity.this, "en");
                        break;
                }
                Resources resources = context.getResources();
                selectLanguageText.setText(resources.getString(R.string.language));
                changeLanguageText.setText(resources.getString(R.string.cl));
                settingsText.setText(resources.getString(R.string.settings));
                musicText.setText(resources.getString(R.string.sound));
                rateUsText.setText(resources.getString(R.string.rateus));
                shareText.setText(resources.getString(R.string.share));
                contactText.setText(resources.getString(R.string.contact));
                turnByTurnText.setText(resources.getString(R.string.randomTurn));
                turnByTurnDetailText.setText(resources.getString(R.string.noRepeatationPerRound));
                languageDialog.dismiss();
            }
        });
        // Lets the back key close the dialog without choosing a language.
        languageDialog.setCancelable(true);
        languageDialog.show();

        // Attaching this after show still works, because clicks can only arrive once the dialog is
        // on screen.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                languageDialog.dismiss();
            }
        });

    }

    @SuppressLint("WrongConstant")
    public void loadBannerAd() {
        // A banner is built only when ads are not removed and the container exists and is not
        // GONE; each call adds a new AdView to the container.
        if (MainApplication.isAdRemoved()==false) {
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
    /**
     * Every call creates and loads a fresh interstitial; the close listener in goBack calls this
     * again after an ad has been shown.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * The view argument is unused, so onBackPressed can pass null.
     */
    public void goBack(View view) {
        // When ads are removed, isLoaded is never checked and the screen closes at once; when no
        // ad has loaded yet, it also closes without one.
        if (MainApplication.isAdRemoved()==false && interstitialAd.isLoaded()) {
            // The listener is set before show so that closing the ad is what triggers the
            // navigation.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                    ActivityHelper.goBack(SettingActivity.this);
                }
            });
            interstitialAd.show();
        } else {
            ActivityHelper.goBack(this);
        }
    }
    @Override
    public void onBackPressed() {
        // Sends the system back key through the same ad-then-navigate path.
        goBack(null);
    }

    /**
     * v must be a CheckBox, or the cast throws ClassCastException.
     */
    public void toggleAutoTurn(View v) {
        applyAutoTurn((CheckBox)v);
    }

    public void toggleSound(View v) {
        applySound((CheckBox)v);
    }
}
