/*
 * Models one alarm: time of day, label, on/off state and a per-day repeat list. getJSONObject
 * writes the hour, minutes, label and state as a JSONObject; the repeat list is not part of that
 * output.
 */
package com.ixsanex.sdk.internalmodel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmItem {

    /**
     * Serves both as the alarm's on/off flag and as each repeat day's flag. Its ordinal goes into
     * the JSON, so DISABLE is 0 and ENABLE is 1; reordering the constants changes the encoded
     * values.
     */
    public enum ALARM_STATE {
        DISABLE,ENABLE
    }

    private int alarmHour;
    private int alarmMinute;
    private String alarmLabel;
    private ALARM_STATE alarmState;
    /**
     * One entry per day; the list is stored by reference, so later changes to the caller's list
     * show through here.
     */
    private List<ALARM_STATE> repeatDays;

    /**
     * Nothing is range-checked, so hour and minute values pass through to the JSON unchanged.
     */
    public AlarmItem(int alarmHour, int alarmMinute, String alarmLabel,
                     ALARM_STATE alarmState, List<ALARM_STATE> repeatDays) {
        this.repeatDays = repeatDays;
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        this.alarmLabel = alarmLabel;
        this.alarmState = alarmState;
    }

    /**
     * Uses the keys "hour", "minutes", "label" and "state". If a put throws a JSONException, the
     * trace is printed and the object built so far is returned.
     */
    public JSONObject getJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("hour",getAlarmHour());
            json.put("minutes",getAlarmMinute());
            json.put("label",getAlarmLabel());
            // Needs a non-null alarmState, since ordinal() is called on it; an enabled alarm
            // encodes as 1.
            json.put("state",getAlarmState().ordinal());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Get alarm hour
     *
     * @return alarm hour
     */
    public int getAlarmHour() {
        return alarmHour;
    }

    /**
     * Get alarm minute
     *
     * @return alarm minute
     */
    public int getAlarmMinute() {
        return alarmMinute;
    }

    /**
     * Get alarm label
     *
     * @return label
     */
    public String getAlarmLabel() {
        return alarmLabel;
    }

    /**
     * Get alarm state
     *
     * @return state
     */
    public ALARM_STATE getAlarmState() {
        return alarmState;
    }

    /**
     * Get repeat days
     *
     * @return days
     */
    public List<ALARM_STATE> getRepeatDays() {
        return repeatDays;
    }

    /**
     * Set alarm hour
     *
     * @param alarmHour
     */
    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    /**
     * Set alarm label
     *
     * @param alarmLabel
     */
    public void setAlarmLabel(String alarmLabel) {
        this.alarmLabel = alarmLabel;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    /**
     * Set alarm state
     *
     * @param alarmState
     */
    public void setAlarmState(ALARM_STATE alarmState) {
        this.alarmState = alarmState;
    }

    /**
     * Set repeat days
     *
     * @param repeatDays
     */
    public void setRepeatDays(List<ALARM_STATE> repeatDays) {
        this.repeatDays = repeatDays;
    }
}
