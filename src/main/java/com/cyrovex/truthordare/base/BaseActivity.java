package com.cyrovex.truthordare.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrovex.truthordare.utils.LocaleHelper;

// Every game screen speaks the language chosen in the settings.
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base, "en")));
    }
}
