/*
 * Message types for the nationality calls. OnGetList carries the parsed Nationality and an int
 * type and exposes both. OnPostNationalityUpdate carries a data string and a type but exposes only
 * the type. Each call's failure has its own class, and only the update failure holds a string.
 * Receivers choose by class first.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Nationality;

/**
 * Results of the nationality list and of the nationality update.
 */
public class NationalityEvent {

    public static class OnGetList {

        private final Nationality list;
        private final int type;

        public OnGetList(Nationality list, int type) {
            this.list = list;
            this.type = type;
        }

        public Nationality getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {
    }

    /**
     * data is kept but has no getter; getType is the only value a receiver can read.
     */
    public static class OnPostNationalityUpdate {

        private final String data;
        private final int type;

        public OnPostNationalityUpdate(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPostNationalityUpdateFailed {

        private final String data;

        public OnPostNationalityUpdateFailed(String data) {
            this.data = data;
        }
    }
}
