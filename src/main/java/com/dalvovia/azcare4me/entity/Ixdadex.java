package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.Util;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.ixdadex.healthcare.omoron_connect.wrapper.VitalData;

/**
 * Blood-pressure reading under single-letter keys: "S" is systolic, "D" is diastolic, "L" is the
 * date.
 */
public class Ixdadex {
    /**
     * Index ids of the monitor app's vital data rows that hold a reading's systolic and diastolic
     * values (other rows, e.g. the pulse, are not blood pressure).
     */
    public static final int INDEX_SYSTOLIC = 1;
    public static final int INDEX_DIASTOLIC = 2;

    @SerializedName("S") @Expose
    private int systolic;
    @SerializedName("D") @Expose
    private int diastolic;
    @SerializedName("L") @Expose
    private String date;

    public static Ixdadex fromJson(String data) {
        return Util.getGson().fromJson(data, Ixdadex.class);
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public String getDate() {
        return date;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * One reading per measurement time (the rows' start date) that has both values, in the
     * order read; the date is the phone's local time as "yyyy-MM-dd HH:mm:ss".
     */
    public static ArrayList<Ixdadex> fromVitalData(List<VitalData> rows) {
        Map<Long, Ixdadex> readings = new LinkedHashMap<>();
        for (VitalData row : rows) {
            if (row.getIndexId() != INDEX_SYSTOLIC && row.getIndexId() != INDEX_DIASTOLIC) {
                continue;
            }
            Ixdadex reading = readings.get(row.getStartDate());
            if (reading == null) {
                reading = new Ixdadex();
                reading.setDate(DatetimeUtil.convertDateTimeServer(new DateTime(row.getStartDate())));
                readings.put(row.getStartDate(), reading);
            }
            int value = (int) Math.round(row.getMeasurement() * Math.pow(10, row.getExponent()));
            if (row.getIndexId() == INDEX_SYSTOLIC) {
                reading.setSystolic(value);
            } else {
                reading.setDiastolic(value);
            }
        }
        ArrayList<Ixdadex> complete = new ArrayList<>();
        for (Ixdadex reading : readings.values()) {
            if (reading.getSystolic() > 0 && reading.getDiastolic() > 0) {
                complete.add(reading);
            }
        }
        return complete;
    }

    /**
     * Writes with the short keys "S", "D" and "L", not the getter names.
     */
    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
