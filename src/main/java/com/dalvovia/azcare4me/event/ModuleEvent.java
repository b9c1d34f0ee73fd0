/*
 * Defines success and failure holders for health tips: a list of tips, a list of tip details, an
 * upload result string and an analytic result string. Each success holder stores its payload and
 * an int type in the constructor, and every failure class is empty.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.HealthTips;
import com.dalvovia.azcare4me.entity.HealthTipsDetails;

import java.util.ArrayList;

public class ModuleEvent {

    public static class OnGetList {

        private ArrayList<HealthTips> data;
        private final int type;

        public OnGetList(ArrayList<HealthTips> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<HealthTips> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {

    }

    /**
     * Shares its simple name with LeaderboardEvent.OnGetDetail, so code importing both needs the
     * outer class name to tell them apart.
     */
    public static class OnGetDetail {

        private ArrayList<HealthTipsDetails> data;
        private final int type;

        public OnGetDetail(ArrayList<HealthTipsDetails> data, int type) {
            this.data = data;
            this.type = type;
        }

        /**
         * Named getList like the accessor of OnGetList, but returns HealthTipsDetails rather than
         * HealthTips.
         */
        public ArrayList<HealthTipsDetails> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetDetailFailed {

    }

    public static class OnUploadDetail {

        private String data;
        private final int type;

        public OnUploadDetail(String data, int type) {
            this.data = data;
            this.type = type;
        }

        /**
         * Returns the string passed as data; OnAnalyticResult uses the same getDetail name for its
         * own string.
         */
        public String getDetail() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUploadDetailFailed {

    }

    public static class OnAnalyticResult {

        private String data;
        private final int type;

        public OnAnalyticResult(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getDetail() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAnalyticResultFailed {

    }
}
