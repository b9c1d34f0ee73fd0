/*
 * Groups the message types for the consent calls. Each success type carries its call's payload, a
 * Doctor or a data string, together with an int type. Each Failed type carries nothing, so a
 * receiver tells the outcome apart by the object's class alone.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Doctor;

/**
 * Results of the consent calls: the doctor list, adding or removing a doctor, and what a doctor
 * may see.
 */
public class ConsentEvent {

    public static class OnGetDoctor {

        private final Doctor doctor;
        private final int type;

        /**
         * type is stored as given, with no range check.
         */
        public OnGetDoctor(Doctor doctor, int type) {
            this.doctor = doctor;
            this.type = type;
        }
    }

    public static class OnGetDoctorFailed {
    }

    /**
     * Used for both adding and removing a doctor; the int type is the only field that could tell
     * the two apart.
     */
    public static class OnAddDeleteDoctor {

        private final String data;
        private final int type;

        public OnAddDeleteDoctor(String data, int type) {
            this.data = data;
            this.type = type;
        }
    }

    public static class OnAddDeleteDoctorFailed {
    }

    public static class OnChangeDisplayContent {

        private final String data;
        private final int type;

        public OnChangeDisplayContent(String data, int type) {
            this.data = data;
            this.type = type;
        }
    }

    public static class OnChangeDisplayContentFailed {
    }
}
