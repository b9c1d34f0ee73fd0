/*
 * The same read-only tip fields as HealthTips except the e-book flag: id, name, description,
 * thumbnail and video paths, video description and events. fromJson parses one object and toList a
 * JSON array through Util's shared Gson, toJson writes it back, and Serializable lets an instance
 * be passed whole.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class HealthTipsDetails implements Serializable{
	
	@SerializedName("events")
	private String events;
	
	@SerializedName("healthTipsDesc")
	private String healthTipsDesc;
	
	@SerializedName("healthTipsId")
	private int healthTipsId;
	
	@SerializedName("healthTipsName")
	private String healthTipsName;
	
	@SerializedName("imgThumbnailPath")
	private String imgThumbnailPath;
	
	@SerializedName("videoDesc")
	private String videoDesc;
	
	@SerializedName("videoPath")
	private String videoPath;
	
	public String getEvents() {
		return events;
	}
	public String getHealthTipsDesc() {
		return healthTipsDesc;
	}
	public int getHealthTipsId() {
		return healthTipsId;
	}
	public String getHealthTipsName() {
		return healthTipsName;
	}
	public String getImgThumbnailPath() {
		return imgThumbnailPath;
	}
	public String getVideoDesc() {
		return videoDesc;
	}
	public String getVideoPath() {
		return videoPath;
	}
	public static HealthTipsDetails fromJson(String json){
    	return Util.getGson().fromJson(json,HealthTipsDetails.class);
    }
    
    /**
     * The TypeToken keeps the element type, so each array entry becomes a HealthTipsDetails.
     */
    public static ArrayList<HealthTipsDetails> toList(String json){
    	Type type = new TypeToken<ArrayList<HealthTipsDetails>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}

}
