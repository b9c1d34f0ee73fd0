/*
 * One logged HbA1C reading: an id, the value and a log date string, all settable. fromJson parses
 * one object and toList a JSON array through Util's shared Gson, and toJson writes a reading back.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class HBA1CItem implements Serializable{
	@SerializedName("Id")
	public long Id;
	/**
	 * A boxed Double, so a missing or null "HBA1C" value stays null rather than 0.0; callers that
	 * unbox it must check for null first.
	 */
	@SerializedName("HBA1C")
	public Double hBA1C;
	@SerializedName("logDate")
	public String logDate;
	public long getId() {
		return Id;
	}
	public String getLogDate() {
		return logDate;
	}
	public Double gethBA1C() {
		return hBA1C;
	}
	public void setId(long id) {
		Id = id;
	}
	public void setLogDate(String logDate) {
		this.logDate = logDate;
	}
	public void sethBA1C(Double hBA1C) {
		this.hBA1C = hBA1C;
	}
	public static HBA1CItem fromJson(String json){
    	return Util.getGson().fromJson(json,HBA1CItem.class);
    }
    public static ArrayList<HBA1CItem> toList(String json){
    	Type type = new TypeToken<ArrayList<HBA1CItem>>(){}.getType();
		// The TypeToken keeps the element type, so each array entry becomes an HBA1CItem.
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
	
}
