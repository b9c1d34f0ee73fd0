/*
 * Describes one group challenge as Gson fills it from JSON: id, title, start and end dates as
 * strings, a description, a countdown day count, participants as text and the list of its teams.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupChallengeInfo implements Serializable{  
	
	  
	@SerializedName("id")
	public int id ;
	
	@SerializedName("title")
	public String title ;
	
	@SerializedName("startDate")
	public String startDate ;
	
	@SerializedName("endDate")
	public String endDate ;
	
	@SerializedName("description")
	public String description ;
	
	@SerializedName("countdownDay")
	public int countdownDay ;
	
	@Expose
	@SerializedName("participants")
	public String participants;
	
	/**
	 * Each element is built as a GroupChallengeInfoItem from the nested "teams" array.
	 */
	@SerializedName("teams")
	public ArrayList<GroupChallengeInfoItem> teams;

	
}
