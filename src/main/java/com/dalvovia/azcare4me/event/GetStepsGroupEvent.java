/*
 * Events for one step group: the success class holds a group id, start and end date strings, type
 * and lbType, and a static helper parses "d MMM" date strings into Date objects.
 */
package com.dalvovia.azcare4me.event;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetStepsGroupEvent {
    public static class OnGetDetail {
        private String groupId;
        private String startDate;
        private String endDate;
        private final int type;
        private final int lbType;

        public OnGetDetail(String groupId, String startdate, String endDate, int type, int lbType) {
            this.groupId = groupId;
            this.startDate = startdate;
            this.endDate = endDate;
            this.type = type;
            this.lbType = lbType;
        }

        public String getStartDate() {
            parseDate(startDate);
            return startDate;
        }

        public String getEndDate() {
            return null;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getLbType() {
            return lbType;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Parses strings such as "5 Mar"; because the pattern has no year, SimpleDateFormat fills the
     * year from 1970, so "5 Mar" becomes 5 March 1970 in the default time zone.
     */
    private static Date ConvertToDate(String dateString) {

        DateFormat convertFormat = new SimpleDateFormat("d MMM");
        // This is the fallback when parsing fails: the current time is returned and the stack
        // trace is printed instead of an exception being thrown.
        Date convertedDate = new Date();

        try {
            convertedDate = convertFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static Date parseDate(String dateString) {
        return ConvertToDate(dateString);
    }


    public static class OnGetDetailFailed {
    }
}
