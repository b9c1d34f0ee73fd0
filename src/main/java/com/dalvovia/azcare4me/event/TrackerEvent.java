/*
 * Groups the tracker results that are passed around as event objects. There are two payload-free
 * failure markers, one success holder per kind of reading (HBA1C, blood sugar, raw Ixdadex vital
 * data, blood pressure, weight and steps), and an update result that carries a message. Each
 * holder is filled once by its constructor and only read back through getters, since none has
 * setters. The int type field appears in every success holder, so receivers can tell apart results
 * of the same class by the value the sender chose.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.entity.TrackerItem;

import java.util.ArrayList;

import jp.co.ixdadex.healthcare.omoron_connect.wrapper.VitalData;

public class TrackerEvent {

    /**
     * Carries no data; the class alone signals that a list request failed, so receivers match on
     * the type.
     */
    public static class OnGetListFailed {}

    public static class OnUpdateFailed {}

    /**
     * The list reference is stored as passed, not copied, so later changes to the caller's list
     * show through getList.
     */
    public static class OnGetHBA1C{
        private ArrayList<HBA1CItem> list;
        private final int type;

        public OnGetHBA1C(ArrayList<HBA1CItem> list, int type){
            this.list = list;
            this.type = type;
        }

        public ArrayList<HBA1CItem> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Keeps the after and before readings as two separate lists, and keys the request by a long
     * date rather than the int week used by the other list events.
     */
    public static class OnGetBloodSugarList{
        private ArrayList<TrackerItem> afterList;
        private ArrayList<TrackerItem> beforeList;
        private final int type;
        private final long date;

        /**
         * Takes afterList before beforeList; both are the same type, so swapping the two arguments
         * still compiles but exchanges the lists that receivers see.
         */
        public OnGetBloodSugarList(ArrayList<TrackerItem> afterList, ArrayList<TrackerItem> beforeList, int type, long date){
            this.afterList = afterList;
            this.beforeList = beforeList;
            this.type = type;
            this.date = date;
        }

        public ArrayList<TrackerItem> getAfterList() {
            return afterList;
        }

        public ArrayList<TrackerItem> getBeforeList() {
            return beforeList;
        }

        public long getDate() {
            return date;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries raw VitalData from the Ixdadex wrapper rather than TrackerItem, so listeners must
     * convert it themselves.
     */
    public static class OnGetIxdadexList{
        private ArrayList<VitalData> data;
        private final int type;
        private final int week;

        public OnGetIxdadexList(ArrayList<VitalData> data, int type, int week){
            this.data = data;
            this.type = type;
            this.week = week;
        }

        public ArrayList<VitalData> getList() {
            return data;
        }

        public int getType() {
            return type;
        }

        public int getWeek() {
            return week;
        }
    }

    /**
     * Has the same shape as OnGetWeightList and OnGetStepList: a TrackerItem list plus the type
     * and week given to the constructor, each returned unchanged.
     */
    public static class OnGetBloodPressureList{
        private ArrayList<TrackerItem> data;
        private final int type;
        private final int week;

        public OnGetBloodPressureList(ArrayList<TrackerItem> data, int type, int week){
            this.data = data;
            this.type = type;
            this.week = week;
        }

        public ArrayList<TrackerItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }

        public int getWeek() {
            return week;
        }
    }

    public static class OnGetWeightList{
        private ArrayList<TrackerItem> data;
        private final int type;
        private final int week;

        public OnGetWeightList(ArrayList<TrackerItem> data, int type, int week){
            this.data = data;
            this.type = type;
            this.week = week;
        }

        public ArrayList<TrackerItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }

        public int getWeek() {
            return week;
        }
    }

    public static class OnGetStepList{
        private ArrayList<TrackerItem> data;
        private final int type;
        private final int week;

        public OnGetStepList(ArrayList<TrackerItem> data, int type, int week){
            this.data = data;
            this.type = type;
            this.week = week;
        }

        public ArrayList<TrackerItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }

        public int getWeek() {
            return week;
        }
    }

    /**
     * Reports a completed update with the message passed in; failure is the separate
     * OnUpdateFailed class.
     */
    public static class OnUpdate {
        private String msg;
        private final int type;

        public OnUpdate(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        public String getMsg(){
            return msg;
        }

        public int getType() {
            return type;
        }
    }
}
