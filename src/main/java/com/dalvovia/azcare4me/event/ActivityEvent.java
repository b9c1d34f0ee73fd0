/*
 * Groups the result objects for activity requests: each success class carries its payload together
 * with an int type, and each Failed class is an empty marker that signals failure only by its
 * class. Payloads are set once in the constructor and the getters hand back the same references
 * without copying.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.ActivityItem;

import java.util.ArrayList;

public class ActivityEvent {
    /**
     * Carries two lists side by side, the full list and the joined list, plus type and lbType, all
     * passed through unchanged.
     */
    public static class OnGetList {

        private final int type;
        private final int lbType;
        private ArrayList<ActivityItem> allList;
        private ArrayList<ActivityItem> joinedList;

        public OnGetList(ArrayList<ActivityItem> list, ArrayList<ActivityItem> joinedList, int type, int lbType) {
            this.allList = list;
            this.joinedList = joinedList;
            this.type = type;
            this.lbType = lbType;
        }

        public ArrayList<ActivityItem> getAllList() {
            return allList;
        }

        public ArrayList<ActivityItem> getJoinedList() {
            return joinedList;
        }

        public int getLbType() {
            return lbType;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {
    }

    public static class OnGetDetail {

        private final int type;
        /**
         * Fully qualified because the entity class has the same simple name as the enclosing
         * ActivityEvent class, which would otherwise shadow it.
         */
        private final com.dalvovia.azcare4me.entity.ActivityEvent item;

        public OnGetDetail(com.dalvovia.azcare4me.entity.ActivityEvent item, int type) {
            this.type = type;
            this.item = item;
        }

        public com.dalvovia.azcare4me.entity.ActivityEvent getItem() {
            return item;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetDetailFailed {
    }


    public static class OnUpload {
        private final int type;
        private String msg;

        public OnUpload(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        /**
         * The getter name differs from OnUpdate's getOnMsg, though both return the message given
         * to the constructor.
         */
        public String getOnUpload() {
            return msg;
        }

        public int getType() {
            return type;
        }
    }


    public static class OnUpdate {
        private final int type;
        private String msg;

        public OnUpdate(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        public String getOnMsg() {
            return msg;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpdateFailed {
    }

    public static class OnUploadFailed {
    }

}
