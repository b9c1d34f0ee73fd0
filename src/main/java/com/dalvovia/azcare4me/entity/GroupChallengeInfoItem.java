/*
 * One team inside a group challenge: id, name, ranking, step count, owning group id, photo name
 * and creator, each set by Gson from the JSON key of the same name.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupChallengeInfoItem implements Serializable{  
	
	@SerializedName("id")
	public int id ;
	
	@SerializedName("name")
	public String name ;
	
	@SerializedName("ranking")
	public int ranking ; 
	
	@SerializedName("steps")
	public int steps ;
	
	@SerializedName("groupId")
	public int groupId ;
	
	@SerializedName("photoName")
	public String photoName ;
	
	@SerializedName("createBy")
	public String createBy;
	
}
