/*
 * One group challenge in a listing: id, title, start and end dates kept as raw strings, and
 * whether the user has joined. fromJson parses one object and toList a JSON array, both through
 * Util's Gson, and toJson writes the item back; public fields and getters expose the same values.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class GroupChallengeItem implements Serializable {
	@SerializedName("endDate")
	public String endDate;
	@SerializedName("id")
	public int id;
	@SerializedName("startDate")
	public String startDate;
	@SerializedName("title")
	public String title;
	/**
	 * A missing "isJoin" key leaves this false, the default for a boolean field.
	 */
	@SerializedName("isJoin")
	public boolean isJoin;
	
	public String getEndDate() {
		return endDate;
	}
	public int getId() {
		return id;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getTitle() {
		return title;
	}
	public boolean isJoin() {
		return isJoin;
	}
	public static GroupChallengeItem fromJson(String json){
    	return Util.getGson().fromJson(json,GroupChallengeItem.class);
    }
    public static ArrayList<GroupChallengeItem> toList(String json){
    	// The TypeToken keeps the element type, so each array entry becomes a GroupChallengeItem.
    	Type type = new TypeToken<ArrayList<GroupChallengeItem>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
