/*
 * Event payloads posted for the program screens. Each success event carries an int type and a
 * payload, while the Failed classes carry nothing and signal by their class alone. Subscribers
 * pick a handler by event class, and the handlers shown act on the data only when type is 1.
 */
package com.dalvovia.azcare4me.view.program;

import com.dalvovia.azcare4me.entity.Program;
import com.dalvovia.azcare4me.entity.ProgramDetailsAZ;

import java.util.ArrayList;

/**
 * Outer class used only as a namespace; every event is a static nested class.
 */
public class ProgramEvent {


    public static class OnProgram {
        private ArrayList<ProgramItem> data;

        private final int type;

        public OnProgram(ArrayList<ProgramItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<ProgramItem> getData() {
            return data;
        }


        public int getType() {
            return type;
        }
    }

    public static class OnProgramFailed {
    }

    public static class OnEnrollNewProgram {

        private String msg;
        private final int type;

        public OnEnrollNewProgram(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnEnrollNewProgramFailed {
    }

    /**
     * Unlike the other failure events, this one carries a message string.
     */
    public static class OnEnrollNewProgramNationalityFailed {

        private String msg;

        public OnEnrollNewProgramNationalityFailed(String msg){
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

    }

    public static class OnGetProgramDetails {
        private Program data;
        private final int type;

        /**
         * Takes type first, while OnProgram and OnEnrollNewProgram take their data first.
         */
        public OnGetProgramDetails(int type, Program data) {
            this.type = type;
            this.data = data;
        }

        public Program getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnGetProgramDetailsFailed {
    }


    public static class OnGetProgramAZDetails {
        private ProgramDetailsAZ data;
        private final int type;

        /**
         * Same argument order as OnGetProgramDetails: type, then data.
         */
        public OnGetProgramAZDetails(int type, ProgramDetailsAZ data) {
            this.type = type;
            this.data = data;
        }

        public ProgramDetailsAZ getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnGetProgramAZDetailsFailed {
    }

}
