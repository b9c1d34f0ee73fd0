/*
 * One day option with a name and a number, parsed from a JSON array by toList; its keys must be
 * "dayName" and "dayNo" because no annotation renames them.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IntakeFrequencyDay { 

	private String dayName;
	
	private int dayNo;
	
	public static ArrayList<IntakeFrequencyDay> toList(String json){
    	Type type = new TypeToken<ArrayList<IntakeFrequencyDay>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }

	public String getDayName() {
		return dayName;
	}

	public int getDayNo() {
		return dayNo;
	}
}
