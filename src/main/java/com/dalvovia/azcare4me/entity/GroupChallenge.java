/*
 * Wraps the "data" array of GroupChallengeItem entries from a JSON response; fromJson parses the
 * whole wrapper and toJson writes it back, both through Util's shared Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GroupChallenge {
	@SerializedName("data")
	@Expose
	private ArrayList<GroupChallengeItem> data;
	
	public ArrayList<GroupChallengeItem> getData() {
		return data;
	}
	public static GroupChallenge fromJson(String json){
    	return Util.getGson().fromJson(json,GroupChallenge.class);
    }
    /**
     * Unlike fromJson, this expects a bare JSON array and returns GroupChallengeItem elements, not
     * GroupChallenge wrappers.
     */
    public static ArrayList<GroupChallengeItem> toList(String json){
    	Type type = new TypeToken<ArrayList<GroupChallengeItem>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
	
}
