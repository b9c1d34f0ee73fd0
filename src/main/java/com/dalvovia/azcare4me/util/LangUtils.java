package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app language chosen in the menu: "en" (English, the default) or "ms" (Malay). It is kept in
 * its own preferences file, so signing out does not reset it.
 */
public class LangUtils {

    private static final String LANGUAGE = "language";

    public static void setLang(Context context, String lang) {
        getPreference(context).edit().putString(LANGUAGE, lang).apply();
    }

    public static String getLang(Context context) {
        return getPreference(context).getString(LANGUAGE, "en");
    }

    private static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences("my_lang_pref", Context.MODE_PRIVATE);
    }
}
