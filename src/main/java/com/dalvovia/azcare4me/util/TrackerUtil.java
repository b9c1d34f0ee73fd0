/*
 * Keeps a user's tracker settings and readings as separate keys in one private SharedPreferences
 * file: provider, blood pressure, weight, blood sugar, height, step goal and count, and weight
 * goal. Setters write with apply(), so getters in the same process see the value at once while the
 * disk write happens in the background. Getters return fixed defaults when a key is absent.
 * setCurStep also stamps the current time, isLastPostStep compares the time saved by
 * setLastPostStep with today, and removeSecurePreference wipes every key.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TrackerUtil {

    private static String TRACKER_PROVIDER = "tracker_provider";


    private static String USER_BLOOD_PRESSURE = "usr_blood_pressure";
    private static String USER_WEIGHT = "usr_weight";
    private static String USER_BLOOD_SUGAR = "usr_blood_sugar";
    private static final String USER_HEIGHT = "usr_height";


    /****************************************************************************************************/
    private static String STEP_GOAL_TYPE = "step_goal_type";
    private static String STEP_CUR_GOAL = "step_cur_goal";
    private static String IS_TODAY_STEP = "is_today_step";
    private static String IS_LAST_POST_STEP = "is_last_post_step";

    /****************************************************************************************************/
    private static String WEGIHT_GOAL_TYPE = "weight_goal_type";
    private static String WEGIHT_GOAL_TOTAL = "weight_goal_total";


    /******************** SAVE and GET Tracker Provider *******************/

    public static void setTrackerProvider(Context context, String provider) {
        getSecurePreference(context).edit().putString(TRACKER_PROVIDER, provider).apply();
    }

    public static String getTrackerProvider(Context context) {
        // With no stored provider this returns "GoogleFit".
        return getSecurePreference(context).getString(TRACKER_PROVIDER, "GoogleFit");
    }




    /******************** SAVE and GET Blood Pressure *******************/
    public static void setBloodPressure(Context context, String bloodPressure) {
        getSecurePreference(context).edit().putString(USER_BLOOD_PRESSURE, bloodPressure).apply();
    }

    public static String getBloodPressure(Context context) {
        // Returns an empty string when nothing has been stored.
        return getSecurePreference(context).getString(USER_BLOOD_PRESSURE, "");
    }

    /******************** SAVE and GET Weight *******************/

    public static void addWeight(Context context, float addtWeight) {
        // Replaces any earlier weight; nothing is summed.
        getSecurePreference(context).edit().putFloat(USER_WEIGHT, addtWeight).apply();
    }

    public static float getAddtWeight(Context context) {
        // A default of 0 means an unset weight cannot be told apart from a stored 0.
        return getSecurePreference(context).getFloat(USER_WEIGHT, 0);
    }

    /******************** SAVE and GET Blood Sugar *******************/

    public static void setBloodSugar (Context context, float bloodSugar) {
        getSecurePreference(context).edit().putFloat(USER_BLOOD_SUGAR, bloodSugar).apply();
    }

    public static float getBloodSugar (Context context) {
        return getSecurePreference(context).getFloat(USER_BLOOD_SUGAR, 0);
    }

    /******************** SAVE and GET Height *******************/


    public static void addHeight(Context context, int height ) {
        // Height is stored as a whole number, so a fractional value must be rounded by the caller.
        getSecurePreference(context).edit().putInt(USER_HEIGHT, height).apply();
    }

    public static int getHeight (Context context){
        return getSecurePreference(context).getInt(USER_HEIGHT, 0);
    }

    /********************* SAVE and GET Step ****************************************/

    public static void setStepGoal(Context context, int stepType) {
        getSecurePreference(context).edit().putInt(STEP_GOAL_TYPE, stepType).apply();
    }

    public static int getStepGoal(Context context) {
        return getSecurePreference(context).getInt(STEP_GOAL_TYPE, 0);
    }

    public static void setCurStep (Context context, int curStep) {
        // The time stamp is written before the count, each with its own apply().
        setTodayStep(context, DateTime.now());
        getSecurePreference(context).edit().putInt(STEP_CUR_GOAL, curStep).apply();
    }

    public static int getCurStep(Context context) {
        return getSecurePreference(context).getInt(STEP_CUR_GOAL, 0);
    }

    public static void setTodayStep(Context context, DateTime dt) {
        // Joda's toString gives ISO 8601 text with the zone offset, the form that DateTime.parse
        // reads back in isLastPostStep.
        getSecurePreference(context).edit().putString(IS_TODAY_STEP, dt.toString()).apply();
    }

    public static void setLastPostStep(Context context, DateTime dt) {
        getSecurePreference(context).edit().putString(IS_LAST_POST_STEP, dt.toString()).apply();
    }


    public static boolean isLastPostStep(Context context) {
        // An absent or empty value means no post has been recorded, so the answer is false.
        if (!TextUtils.isEmpty (getSecurePreference(context).getString(IS_LAST_POST_STEP, ""))) {
            DateTime dt = DateTime.parse(getSecurePreference(context).getString(IS_LAST_POST_STEP, ""));
            // Compares the calendar date of the stored time, in the offset it was saved with, to
            // today's date in the default zone. Example: a time stamped yesterday evening gives
            // false, one stamped this morning gives true.
            if (dt.toLocalDate().equals(new LocalDate())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /********************* SAVE and GET Weight Goal ********************************/

    public static void setWeightType (Context context, int weightType) {
        getSecurePreference(context).edit().putInt(WEGIHT_GOAL_TYPE, weightType).apply();
    }

    public static int getWeightType(Context context){
        // Returns 0 when no weight goal type has been saved.
        return getSecurePreference(context).getInt(WEGIHT_GOAL_TYPE, 0);
    }

    public static void setWeightGoal (Context context, int weightGoal) {
        getSecurePreference(context).edit().putInt(WEGIHT_GOAL_TOTAL, weightGoal).apply();
    }

    public static int getWeightGoal (Context context){
        return getSecurePreference(context).getInt(WEGIHT_GOAL_TOTAL, 0);
    }




/*****************************************************************************************************/
    private static SharedPreferences getSecurePreference(Context context) {

        // Every key in this class lives in this one MODE_PRIVATE file, so the file name must stay
        // the same for stored values to be found again.
        return context.getSharedPreferences("my_tracker_pref.xml", Context.MODE_PRIVATE);
    }

    public static void removeSecurePreference(Context context) {
        // Clears all keys in the file at once, so every getter falls back to its default
        // afterwards.
        getSecurePreference(context).edit().clear().apply();
    }


}
