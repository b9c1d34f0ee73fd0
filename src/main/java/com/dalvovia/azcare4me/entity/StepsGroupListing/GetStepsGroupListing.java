/*
 * Holds one step-group listing as parsed by Gson: two lists of ranked entries under
 * "currentPosition" and "toptenPositionsListing", plus start and end dates kept as strings. After
 * fromJson or toList builds it, setCurrentPosition may replace the first list, and toJson writes
 * whatever the fields hold at that moment.
 */
package com.dalvovia.azcare4me.entity.StepsGroupListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStepsGroupListing implements Serializable {

	@SerializedName("currentPosition")
	public ArrayList<GetStepsGroupListingItem> currentPosition;
	@SerializedName("endDate")
	public String endDate;
	@SerializedName("startDate")
	public String startDate;
	/**
	 * Private, yet Gson still fills it, because Gson sets fields by reflection whatever their
	 * access.
	 */
	@SerializedName("toptenPositionsListing")
	@Expose
	private ArrayList<GetStepsGroupListingItem> toptenPositionsListing;

	public static GetStepsGroupListing fromJson(String json) {
		return Util.getGson().fromJson(json, GetStepsGroupListing.class);
	}

	public static ArrayList<GetStepsGroupListing> toList(String json) {
		return Util.getGson().fromJson(json, new TypeToken<ArrayList<GetStepsGroupListing>>() {
		}.getType());
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in later toJson
	 * output.
	 */
	public ArrayList<GetStepsGroupListingItem> getCurrentPosition() {
		return currentPosition;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public ArrayList<GetStepsGroupListingItem> getToptenPositionsListing() {
		return toptenPositionsListing;
	}

	public void setCurrentPosition(ArrayList<GetStepsGroupListingItem> currentPosition) {
		this.currentPosition = currentPosition;
	}

	public String toJson() {
		return Util.getGson().toJson(this);
	}


}
