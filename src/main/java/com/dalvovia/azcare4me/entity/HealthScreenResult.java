/*
 * Holds two HealthScreen records read from the "pre" and "post" keys; either getter returns null
 * when its key is absent. fromJson and toJson go through Util's Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

public class HealthScreenResult {
	@SerializedName("post")
	@Expose
	private HealthScreen post;
	@SerializedName("pre")
	@Expose
	private HealthScreen pre;

	/**
	 * 
	 * @return
	 *     The post
	 */
	public HealthScreen getPost() {
	return post;
	}
	

	/**
	 * 
	 * @return
	 *     The pre
	 */
	public HealthScreen getPre() {
	return pre;
	}
	public static HealthScreenResult fromJson(String json){
    	return Util.getGson().fromJson(json,HealthScreenResult.class);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}

}
