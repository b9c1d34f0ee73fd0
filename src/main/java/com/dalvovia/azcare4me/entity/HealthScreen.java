/*
 * One health screening record: screening date string, reference number, a list of ResultAnalysis
 * entries and total points as text, read from capitalised JSON keys. fromJson and toJson go
 * through Util's Gson, and HealthScreenResult holds two of these records.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class HealthScreen {
	@SerializedName("DateofScreening")
	@Expose
	private String DateofScreening;
	@SerializedName("RefNo")
	@Expose
	private long RefNo;
	@SerializedName("ResultAnalysis")
	@Expose
	private ArrayList<ResultAnalysis> ResultAnalysis;
	@SerializedName("TotalHIPPoints")
	@Expose
	private String TotalHIPPoints;

	/**
	 * 
	 * @return
	 *     The DateofScreening
	 */
	public String getDateofScreening() {
	return DateofScreening;
	}
	

	/**
	 * 
	 * @return
	 *     The RefNo
	 */
	public long getRefNo() {
	return RefNo;
	}
	

	/**
	 * 
	 * @return
	 *     The ResultAnalysis
	 */
	public ArrayList<ResultAnalysis> getResultAnalysis() {
	return ResultAnalysis;
	}
	

	/**
	 * 
	 * @return
	 *     The TotalHIPPoints
	 */
	public String getTotalHIPPoints() {
	return TotalHIPPoints;
	}

	/**
	 * Parses a single object only; a nested "ResultAnalysis" array becomes ResultAnalysis elements
	 * through the field's generic type.
	 */
	public static HealthScreen fromJson(String json){
    	return Util.getGson().fromJson(json,HealthScreen.class);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
