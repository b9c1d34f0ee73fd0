/*
 * A leaderboard with a title, the current position entries and a top-ten listing, both lists of
 * LeaderboardItem. Gson fills it through fromJson or toList; currentPosition and title also have
 * setters, while toptenPositionsListing can only be read. toJson writes the whole board back
 * through Util's shared Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Leaderboard {
	@SerializedName("currentPosition")
	@Expose
	private ArrayList<LeaderboardItem> currentPosition;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("toptenPositionsListing")
	@Expose
	private ArrayList<LeaderboardItem> toptenPositionsListing;

	/**
	 * 
	 * @return
	 *     The currentPosition
	 */
	public ArrayList<LeaderboardItem> getCurrentPosition() {
	return currentPosition;
	}
	

	/**
	 * 
	 * @param currentPosition
	 *     The currentPosition
	 */
	public void setCurrentPosition(ArrayList<LeaderboardItem> currentPosition) {
	// Stores the given list itself, so later changes to it show up in this board.
	this.currentPosition = currentPosition;
	}
	

	/**
	 * 
	 * @return
	 *     The title
	 */
	public String getTitle() {
	return title;
	}
	

	/**
	 * 
	 * @param title
	 *     The title
	 */
	public void setTitle(String title) {
	this.title = title;
	}
	

	/**
	 * 
	 * @return
	 *     The toptenPositionsListing
	 */
	public ArrayList<LeaderboardItem> getToptenPositionsListing() {
	return toptenPositionsListing;
	}
	
	public static Leaderboard fromJson(String json){
    	return Util.getGson().fromJson(json,Leaderboard.class);
    }
    /**
     * Expects a JSON array of whole leaderboards, each with its own title and two lists.
     */
    public static ArrayList<Leaderboard> toList(String json){
    	Type type = new TypeToken<ArrayList<Leaderboard>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }
    public String toJson(){
		return Util.getGson().toJson(this);
	}
}
