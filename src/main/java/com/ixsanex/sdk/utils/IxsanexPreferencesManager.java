/*
 * Persists SDK state in a private SharedPreferences store and reads it back, through one lazily
 * created shared instance. Each setter writes through a single editor obtained once in the
 * constructor and commits at once, so the value is on disk when the setter returns. Getters read
 * straight from the store with fixed defaults. The access token and user GUID pass through
 * SecurityHelper on the way in and on the way out, so only their encrypted form is stored. The
 * instance can only be built after IxsanexManager holds an application, because the store comes from
 * it.
 */
package com.ixsanex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.security.SecurityHelper;

import java.util.Calendar;
import java.util.Date;

public class IxsanexPreferencesManager {
    //Tag for logging purposes
    private static final String TAG_LOG = IxsanexPreferencesManager.class.getSimpleName();

    // Params to access to Android SharedPreferences
    private static final String APP_SHARED_PREFS = "VavSDKPreferences";

    // Preferences parameters
    private static final String USER_GUID = "USER_GUID";
    private static final String DEVELOPER_SETTINGS = "DEVELOPER_SETTINGS";
    private static final String USER_SETTINGS = "USER_SETTINGS";
    private static final String USER_ACCESS_TOKEN = "USER_ACCESS_TOKEN";
    private static final String LAST_SYNC_DATE = "LAST_SYNC_DATE";
    private static final String USER_IS_LOGGED_IN = "USER_IS_LOGGED_IN";
    private static final String IS_KEY_GENERATED = "IS_KEY_GENERATED";
    private static final String WEIGHT_HISTORY_DATA = "WEIGHT_HISTORY_DATA";

    private static IxsanexPreferencesManager instance;
    private final SharedPreferences appSharedPrefs;
    /**
     * One editor is shared by every setter, and each call puts one key and commits, so no edits
     * are left pending between calls.
     */
    private final SharedPreferences.Editor prefsEditor;

    private IxsanexPreferencesManager() {
        this.appSharedPrefs = IxsanexManager.getInstance().getApplication().getSharedPreferences(
                APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    public static IxsanexPreferencesManager getInstance() {
        if (instance == null) {
            instance = new IxsanexPreferencesManager();
        }

        return instance;
    }

    public void clearPreferences() {
        // Removes every key, including the login flag, the key-generated flag and the encrypted
        // credentials, so every getter falls back to its default afterwards.
        prefsEditor.clear();
        prefsEditor.commit();
    }

    public void setDeveloperSettings(String developerSettings) {
        prefsEditor.putString(DEVELOPER_SETTINGS, developerSettings);
        prefsEditor.commit();
    }

    public void setIsKeyGenerated(boolean isGenerated) {
        prefsEditor.putBoolean(IS_KEY_GENERATED, isGenerated);
        prefsEditor.commit();
    }

    /**
     * Stores local midnight of the given day rather than the exact instant, in milliseconds since
     * the epoch: a time of 14:35:12.250 is saved as 00:00:00.000 of the same day.
     */
    public void setLastSyncDate(Date lastSyncDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastSyncDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        prefsEditor.putLong(LAST_SYNC_DATE, calendar.getTimeInMillis());

        prefsEditor.commit();
    }

    public void setUserAccessToken(String accessToken) {
        prefsEditor.putString(USER_ACCESS_TOKEN, SecurityHelper.getInstance().encryptString(accessToken));
        prefsEditor.commit();
    }

    public void setUserGuid(String guid) {
        prefsEditor.putString(USER_GUID, SecurityHelper.getInstance().encryptString(guid));
        prefsEditor.commit();
    }

    public void setUserIsLoggedIn(boolean isLoggedIn) {
        prefsEditor.putBoolean(USER_IS_LOGGED_IN, isLoggedIn);
        prefsEditor.commit();
    }

    public void setUserSettings(String userSettings) {
        prefsEditor.putString(USER_SETTINGS, userSettings);
        prefsEditor.commit();
    }


    public void setWeightHistoryData(String weightHistoryData) {
        prefsEditor.putString(WEIGHT_HISTORY_DATA, weightHistoryData);
        prefsEditor.commit();
    }

    public String getDeveloperSettings() {
        return appSharedPrefs.getString(DEVELOPER_SETTINGS, null);
    }

    public boolean getIsKeyGenerated() {
        return appSharedPrefs.getBoolean(IS_KEY_GENERATED, false);
    }

    /**
     * Returns 0 when no sync was ever stored, and GeneralUtil.getDaysBetweenDate turns that into
     * its cap of 30.
     */
    public Long getLastSyncDate() {
        return appSharedPrefs.getLong(LAST_SYNC_DATE, 0);
    }

    public String getUserAccessToken() {
        // When the key is absent, an empty string is handed to decryptString rather than null.
        return SecurityHelper.getInstance().decryptString(appSharedPrefs.getString(USER_ACCESS_TOKEN, ""));
    }

    public String getUserGuid() {
        return SecurityHelper.getInstance().decryptString(appSharedPrefs.getString(USER_GUID, ""));
    }

    public boolean getUserIsLoggedIn() {
        return appSharedPrefs.getBoolean(USER_IS_LOGGED_IN, false);
    }

    public String getUserSettings() {
        return appSharedPrefs.getString(USER_SETTINGS, null);
    }

    public String getWeightHistoryData() {
        return appSharedPrefs.getString(WEIGHT_HISTORY_DATA, null);
    }
}
