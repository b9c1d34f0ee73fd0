/*
 * Result events for food snaps: a meal detail with its foods, total calories and meal type; a food
 * search list; an upload message; and a list of snaps. Each success class stores its data with an
 * int type and returns it unchanged, and each Failed class is an empty marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.entity.FoodItem;
import com.dalvovia.azcare4me.entity.Foodsnap;

import java.util.ArrayList;

public class FoodsnapEvent {
    /**
     * mealType is a free string and is not checked against any set of values here.
     */
    public static class OnGetDetail {

        private final int type;
        private final String mealType;
        private ArrayList<Food> list;
        /**
         * Kept as a double, so fractional calorie totals pass through without rounding.
         */
        private double totalCal;

        public OnGetDetail(ArrayList<Food> list, double totalCal, int type, String mealType) {
            this.list = list;
            this.totalCal = totalCal;
            this.type = type;
            this.mealType = mealType;
        }

        /**
         * Returns the Food list given to the constructor, by reference.
         */
        public ArrayList<Food> getDetail() {
            return list;
        }

        public String getMealType() {
            return mealType;
        }

        public double getTotalCal() {
            return totalCal;
        }


        public int getType() {
            return type;
        }
    }

    public static class OnGetDetailFailed {
    }

    public static class OnSearchList {
        private final int type;
        private ArrayList<FoodItem> data;

        public OnSearchList(ArrayList<FoodItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<FoodItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnSearchListFailed {
    }

    /**
     * A message-only upload result; OnUploadFailed below is its failure marker.
     */
    public static class OnUpload {
        private final int type;
        private String msg;

        public OnUpload(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        public String getOnUpload() {
            return msg;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Holds Foodsnap objects, while OnSearchList holds FoodItem objects, though both use the
     * getter name getList.
     */
    public static class OnGetList {

        private final int type;
        private ArrayList<Foodsnap> data;

        public OnGetList(ArrayList<Foodsnap> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<Foodsnap> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {
    }


    public static class OnUploadFailed {
    }

}
