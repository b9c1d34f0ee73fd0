package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors for the signed-in session kept in one private preferences file: the server
 * token, the name of the per-user preferences file, the dashboard profile JSON and the user's
 * names, ids and device values. The getters return an empty string, null (dashboard), "Android"
 * (mobile) or 0 (host id) when nothing is stored. removeSecurePreference clears them all.
 */
public class UserUtil {

    private static final String TOKEN = "token";
    private static final String STORE_TOKEN = "store_token";
    private static final String DASHBOARD = "dashboard";
    private static final String USERNAME = "username";
    private static final String USER_ID = "user_id";
    private static final String MEMBER_ID = "member_id";
    private static final String MOBILE = "mobile";
    private static final String NOTIFICATION_TOKEN = "notification_token";
    private static final String HOST_ID = "host_id";
    private static final String TEAM_IMG = "team_img";
    private static final String PROFILE_IMG = "profile_img";

    /******************** SAVE and GET Token *******************/

    public static void setToken(Context context, String token) {
        getSecurePreference(context).edit().putString(TOKEN, token).apply();
    }

    public static String getToken(Context context) {
        // "" (not null) means there is no session; the splash screen compares with "".
        return getSecurePreference(context).getString(TOKEN, "");
    }

    /**
     * The store token names the per-user preferences file of TrackerLocal and FoodSnaps.
     */
    public static void setStoreToken(Context context, String storeToken) {
        getSecurePreference(context).edit().putString(STORE_TOKEN, storeToken).apply();
    }

    public static String getStoreToken(Context context) {
        return getSecurePreference(context).getString(STORE_TOKEN, "");
    }

    /******************** SAVE and GET Dashboard *******************/

    public static void setDashboard(Context context, String dashboardJson) {
        getSecurePreference(context).edit().putString(DASHBOARD, dashboardJson).apply();
    }

    public static String getDashboard(Context context) {
        // null until a dashboard has been saved, so the drawer's null check skips the profile.
        return getSecurePreference(context).getString(DASHBOARD, null);
    }

    /******************** SAVE and GET Names and Ids *******************/

    public static void setUsername(Context context, String username) {
        getSecurePreference(context).edit().putString(USERNAME, username).apply();
    }

    public static String getUsername(Context context) {
        return getSecurePreference(context).getString(USERNAME, "");
    }

    /**
     * The user id typed at sign-in, which the login screen puts back in its user id field.
     */
    public static void setUserId(Context context, String userId) {
        getSecurePreference(context).edit().putString(USER_ID, userId).apply();
    }

    public static String getUserId(Context context) {
        return getSecurePreference(context).getString(USER_ID, "");
    }

    public static void setMemberId(Context context, String memberId) {
        getSecurePreference(context).edit().putString(MEMBER_ID, memberId).apply();
    }

    public static String getMemberId(Context context) {
        return getSecurePreference(context).getString(MEMBER_ID, "");
    }

    public static void setHostId(Context context, int hostId) {
        getSecurePreference(context).edit().putInt(HOST_ID, hostId).apply();
    }

    public static int getHostId(Context context) {
        return getSecurePreference(context).getInt(HOST_ID, 0);
    }

    /******************** SAVE and GET Device *******************/

    public static void setMobile(Context context, String mobile) {
        getSecurePreference(context).edit().putString(MOBILE, mobile).apply();
    }

    public static String getMobile(Context context) {
        // "Android" or "Huawei"; "Android" until the platform check has run.
        return getSecurePreference(context).getString(MOBILE, "Android");
    }

    public static void setNotificationToken(Context context, String notificationToken) {
        getSecurePreference(context).edit().putString(NOTIFICATION_TOKEN, notificationToken).apply();
    }

    public static String getNotificationToken(Context context) {
        return getSecurePreference(context).getString(NOTIFICATION_TOKEN, "");
    }

    /******************** SAVE and GET Images *******************/

    public static void setTeamImg(Context context, String path) {
        getSecurePreference(context).edit().putString(TEAM_IMG, path).apply();
    }

    public static String getProfileImg(Context context) {
        return getSecurePreference(context).getString(PROFILE_IMG, "");
    }

    /**
     * Wipes every session key, so all getters fall back to their defaults (signed out).
     */
    public static void removeSecurePreference(Context context) {
        getSecurePreference(context).edit().clear().apply();
    }

    private static SharedPreferences getSecurePreference(Context context) {
        return context.getSharedPreferences("my_user_pref", Context.MODE_PRIVATE);
    }
}
