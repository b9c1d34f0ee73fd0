/*
 * Wraps Twilio entity results as events, either as a list of messages or as one message paired
 * with a clinic id and a clinic name when a channel is created.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Twilio;

import java.util.ArrayList;

public class TwilioEvent {

    public static class TwilioMessages{
        private ArrayList<Twilio> twilio;

        public TwilioMessages(ArrayList<Twilio> twilio){
            this.twilio = twilio;
        }

        public ArrayList<Twilio> getTwilioMessages(){
            return twilio;
        }
    }

    /**
     * getTwilioMessage returns the single Twilio passed in; all three values are stored as given
     * and never changed afterwards.
     */
    public static class ChannelCreation{
        private Twilio twilio;
        private String clinicID;
        private String clinicName;

        public ChannelCreation(Twilio twilio, String clinicID, String clinicName){
            this.twilio = twilio;
            this.clinicID = clinicID;
            this.clinicName = clinicName;
        }

        public Twilio getTwilioMessage(){
            return twilio;
        }

        public String getClinicID(){
            return clinicID;
        }

        public String getClinicName(){
            return clinicName;
        }
    }
}
