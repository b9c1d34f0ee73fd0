/*
 * Events for monthly step dates: the success class carries a list of step groups with type and
 * lbType, and the failure class is an empty marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.StepsGroup.GetStepsGroupItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GetMonthlyStepsDateEvent {

    /**
     * The list holds the same GetStepsGroupItem type that is parsed from step-group JSON, so its
     * dates are the raw strings from that JSON.
     */
    public static class OnGetList {
        private final int type;
        private final int lbType;
        private ArrayList<GetStepsGroupItem> data;

        public OnGetList(ArrayList<GetStepsGroupItem> data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        /**
         * lbType is passed through unchanged alongside type.
         */
        public int getLbType() {
            return lbType;
        }

        public ArrayList<GetStepsGroupItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    private static Date ConvertToDate(String dateString) {

        DateFormat convertFormat = new SimpleDateFormat("d MMM");
        Date convertedDate = new Date();

        try {
            convertedDate = convertFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }


    public static class OnGetListFailed {
    }
}
