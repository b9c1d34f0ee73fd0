/*
 * Pairs an id and an int type with one nested RiskAssessment object, all read-only once Gson fills
 * them from the "Id", "RiskAssessment" and "Type" keys. fromJson parses one object, toList a JSON
 * array and toJson writes it back, each through Util's shared Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HealthRiskAssessment {
	@SerializedName("Id")
	@Expose
	private int Id;
	@SerializedName("RiskAssessment")
	@Expose
	private RiskAssessment RiskAssessment;
	@SerializedName("Type")
	@Expose
	private int Type;

	/**
	 * 
	 * @return
	 *     The Id
	 */
	public int getId() {
	return Id;
	}
	

	/**
	 * 
	 * @return
	 *     The RiskAssessment
	 */
	public RiskAssessment getRiskAssessment() {
	return RiskAssessment;
	}
	

	/**
	 * 
	 * @return
	 *     The Type
	 */
	public int getType() {
	return Type;
	}
	public static HealthRiskAssessment fromJson(String json){
    	return Util.getGson().fromJson(json,HealthRiskAssessment.class);
    }
    public static ArrayList<HealthRiskAssessment> toList(String json){
    	Type type = new TypeToken<ArrayList<HealthRiskAssessment>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
