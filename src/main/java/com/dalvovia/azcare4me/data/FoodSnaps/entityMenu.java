/*
 * Per-date tally of rated snaps built by getFoodsnap and written by Gson as Excellent, Average and
 * Bad. The entity constructor counts the first record for a date and reset adds each later one, so
 * a record with no rating flag adds nothing but still creates the date's entry.
 */
package com.dalvovia.azcare4me.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class entityMenu implements Serializable, Comparable<entityMenu> {
    public String dateSnapped;
    @SerializedName("Excellent")
    public int excellent;
    @SerializedName("Average")
    public int average;
    @SerializedName("Bad")
    public int bad;

    public entityMenu(entity en){
        dateSnapped = en.dateSnapped;
        if (en.excellent) excellent+=1;
        if (en.average) average+=1;
        if (en.bad) bad+=1;
    }

    public void reset(entity en){
        if (en.excellent) excellent+=1;
        if (en.average) average+=1;
        if (en.bad) bad+=1;
    }

    public entityMenu(String dateSnapped,int excellent, int average,int bad){
        this.dateSnapped = dateSnapped;
        this.excellent = excellent;
        this.average = average;
        this.bad = bad;
    }

    /**
     * Plain string comparison of dateSnapped, so ordering follows text; a null date throws
     * NullPointerException.
     */
    @Override
    public int compareTo(entityMenu o) {
        return this.dateSnapped.compareTo(o.dateSnapped);
    }
}
