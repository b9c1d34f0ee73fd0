/*
 * One block of health advice: a title and an array of advice strings. fromJson parses one object
 * and toList a JSON array through Util's Gson, and toJson writes the block back.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HealthScreenAdvice {
	@SerializedName("HealthAdvice")
	@Expose
	private String[] HealthAdvice;
	@SerializedName("Title")
	@Expose
	private String Title;

	/**
	 * 
	 * @return
	 *     The HealthAdvice
	 */
	public String[] getHealthAdvice() {
	// Returns the stored array itself, so a caller changing its entries changes this object.
	return HealthAdvice;
	}
	

	/**
	 * 
	 * @return
	 *     The Title
	 */
	public String getTitle() {
	return Title;
	}
	public static HealthScreenAdvice fromJson(String json){
    	return Util.getGson().fromJson(json,HealthScreenAdvice.class);
    }
    public static ArrayList<HealthScreenAdvice> toList(String json){
    	Type type = new TypeToken<ArrayList<HealthScreenAdvice>>(){}.getType();
		// The TypeToken keeps the element type, so each array entry becomes a HealthScreenAdvice.
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
