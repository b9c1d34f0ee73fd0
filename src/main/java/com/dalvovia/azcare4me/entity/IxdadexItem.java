/*
 * Holds one reading's sys and dia integers and its datetime string, mapped by Gson from the JSON
 * keys of the same names, with a parser that turns a JSON array into a list of these items.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class IxdadexItem {
    @SerializedName("sys") @Expose
    private int sys;
    @SerializedName("dia") @Expose
    private int dia;
    @SerializedName("datetime") @Expose
    private String datetime;

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds IxdadexItem
     * objects rather than maps; a missing key leaves that field at 0 or null.
     */
    public static ArrayList<IxdadexItem> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<IxdadexItem>>() {
        }.getType());
    }

    public int getSys() {
        return sys;
    }

    public int getDia() {
        return dia;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
