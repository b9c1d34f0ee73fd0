/*
 * One health tip: id, name, description, thumbnail path, video path and description, an events
 * string and an int e-book flag, all read-only once Gson fills them. fromJson parses one object
 * and toList a JSON array via Util's Gson, and toJson writes it back; Serializable lets whole
 * instances be passed as one value.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class HealthTips implements Serializable{
	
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
	
	/**
	 * Stored as an int from the "isEbook" key, so callers test its number rather than a boolean.
	 */
	@SerializedName("isEbook")
	private int isEbook;
	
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
	public int getIsEbook() {
		return isEbook;
	}
	public String getVideoDesc() {
		return videoDesc;
	}
	public String getVideoPath() {
		return videoPath;
	}
	public static HealthTips fromJson(String json){
    	return Util.getGson().fromJson(json,HealthTips.class);
    }
    
    /**
     * The TypeToken keeps the element type, so each array entry becomes a HealthTips with its
     * private fields set by Gson.
     */
    public static ArrayList<HealthTips> toList(String json){
    	Type type = new TypeToken<ArrayList<HealthTips>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
