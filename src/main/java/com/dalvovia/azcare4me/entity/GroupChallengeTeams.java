/*
 * Holds the user's role text, a step count kept as a string, and the team list read from the
 * capitalised "Teams" key.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupChallengeTeams  implements Serializable {
 
	@SerializedName("myselfType")
	public String myselfType;
	
	@SerializedName("steps")
	public String steps;
	
	@SerializedName("Teams")
	public ArrayList<GroupChallengeTeamsItem> teams;
	
	
}
