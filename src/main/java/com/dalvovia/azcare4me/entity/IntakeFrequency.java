/*
 * One intake frequency option with a code and its description, parsed only from a JSON array by
 * toList.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IntakeFrequency {

	private String frequencyCode;
	
	private String frequencyDescriptions;
	
	public static ArrayList<IntakeFrequency> toList(String json){
    	Type type = new TypeToken<ArrayList<IntakeFrequency>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }

	public String getFrequencyCode() {
		return frequencyCode;
	}

	/**
	 * The JSON key must be "frequencyDescriptions", the field name, since no annotation maps the
	 * shorter getter name.
	 */
	public String getFrequencyDesc() {
		return frequencyDescriptions;
	}
}
