/*
 * Holds the app's fixed codes as constants declared inside source-retained annotation types, so
 * each annotation serves as a named group of values. Some ideas have both an int group and a
 * string group, such as activity status and food snap meal type. The pairs do not match one to
 * one: ActivityStatusInt has CANCELLED, while ActivityStatus has JOINING and DELETE instead.
 */
package com.dalvovia.azcare4me.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constant {

    /**
     * SOURCE retention keeps the annotation out of class files; its fields are still compile-time
     * constants that any code can read.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityStatusInt {
        int UNJOIN = 0;
        int JOINED = 1;
        int PARTICIPATED = 2;
        int EXPIRED = 3;
        int CANCELLED = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityStatus {
        String UNJOIN = "unjoin";
        String JOINED = "joined";
        String PARTICIPATED = "participated";
        String EXPIRED = "expired";
        String JOINING = "joining";
        String DELETE = "delete";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityType {
        /**
         * The same ints 0 and 1 are used for activity list type and leaderboard type, so a bare
         * value does not say which group it belongs to.
         */
        int ALL = 0;
        int JOINED = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LeaderboardType {
        int TOTALSTEP = 0;
        int MONTHLYSTEP = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MealType {
        int AFTER = 0;//after
        int BEFORE = 1;//before
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FoodsnapIntType {

        /**
         * Meal numbering starts at 1, not 0, unlike the activity and leaderboard groups.
         */
        int BREAKFAST = 1;
        int LUNCH = 2;
        int DINNER = 3;
        int SNACK = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FoodsnapType {

        String BREAKFAST = "Breakfast";
        String LUNCH = "Lunch";
        String DINNER = "Dinner";
        String SNACK = "Snack";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BloodPressureStatus {
        int GREEN = 1;
        int YELLOW = 2;
        int RED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WeightGoalType {
        /**
         * 0 means no goal has been chosen; 1 to 3 are the goal directions.
         */
        int NOT_SET = 0;
        int REDUCE = 1;
        int MAINTAIN = 2;
        int GAIN = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StepGoalType {
        /**
         * Values are daily step counts; GOAL_12K is 12500 steps, not 12000.
         */
        int GOAL_8K = 8000;
        int GOAL_10K = 10000;
        int GOAL_12K = 12500;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderType {
        String MALE = "Male";
        String FEMALE = "Female";
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface StepProvider {
        String HEALTHKIT = "HealthKit";
        String GOOGLEFIT = "GoogleFit";
        String IXSANEX = "Ixsanex";
        String GARMIN = "Garmin";
        String FITBIT = "Fitbit";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
        /**
         * Login types also start at 1, so 0 matches neither kind of user.
         */
        int REGISTERED_USER = 1;
        int FIRST_TIME_USER = 2;
    }
}
