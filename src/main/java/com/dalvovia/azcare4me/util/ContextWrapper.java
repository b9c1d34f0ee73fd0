/*
 * Builds a context whose resources use a given locale and returns it wrapped in this subclass of
 * the platform ContextWrapper.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Context base = context;
        // Both branches set the locale on this configuration object and build the new context from
        // it.
        Configuration configuration = context.getResources().getConfiguration();

        // On API 24 and up, the locale list is set as well, and LocaleList.setDefault also changes
        // the process-wide default list.
        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            configuration.setLocale(newLocale);

            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            base = context.createConfigurationContext(configuration);
        } else {
            // Older versions receive only the single locale.
            configuration.setLocale(newLocale);
            base = context.createConfigurationContext(configuration);
        }

        return new ContextWrapper(base);
    }
}
