package com.cyrovex.truthordare.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

// The language the user chose in the settings (en, pt, es, fr, it, de), kept for every screen.
public class LocaleHelper {

    private static final String LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getLanguage(Context context, String defaultLanguage) {
        return Prefs.getString(context, LANGUAGE, defaultLanguage);
    }

    // keeps the language and hands back a context whose resources speak it
    public static Context setLocale(Context context, String language) {
        Prefs.putString(context, LANGUAGE, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
