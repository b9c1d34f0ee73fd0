/*
 * Holds one goal section read from JSON: an Id, a title and a list of SectionItem entries, each
 * mapped to a capitalised JSON key. The static fromJson parses one object and toList parses a JSON
 * array, both through the shared Gson from Util, and toJson writes an instance back with that same
 * Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GoalSection {
	@SerializedName("Id")
	@Expose
	private long Id;
	@SerializedName("SectionItems")
	@Expose
	private ArrayList<SectionItem> SectionItems;
	@SerializedName("SectionTitle")
	@Expose
	private String SectionTitle;
	/**
	 * 
	 * @return
	 *     The Id
	 */
	public long getId() {
	return Id;
	}
	

	/**
	 * 
	 * @return
	 *     The SectionItems
	 */
	public ArrayList<SectionItem> getSectionItems() {
	return SectionItems;
	}
	

	/**
	 * 
	 * @return
	 *     The SectionTitle
	 */
	public String getSectionTitle() {
	return SectionTitle;
	}
	public static GoalSection fromJson(String json){
    	return Util.getGson().fromJson(json,GoalSection.class);
    }
    public static ArrayList<GoalSection> toList(String json){
    	// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
    	// builds GoalSection elements instead of plain maps.
    	Type type = new TypeToken<ArrayList<GoalSection>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
