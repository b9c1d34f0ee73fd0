/*
 * Holds one redemption-history reply as parsed by Gson: the filter names, the redemption rows, the
 * program header, every program for the picker and the sort options. Static helpers parse a single
 * object or an array, and toJson writes an instance back. A field missing from the JSON stays
 * null.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.AllPrograms;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.ProgramData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedemptionItem implements Serializable {


	@SerializedName("filterBrandName")
	private List<String> filterBrandName;

	@SerializedName("filterClinicName")
	private List<String> filterClinicName;

	@SerializedName("redemptionDetails")
	private List<RedemptionDetailsItem> redemptionDetails;

	@SerializedName("program")
	private ProgramData program;

	@SerializedName("allPrograms")
	private List<AllPrograms> allPrograms;

	@SerializedName("sortBy")
	private List<String> sortBy;

	@SerializedName("isRedemption")
	private Boolean isRedemption;

	public List<AllPrograms> getAllPrograms(){
		return allPrograms;
	}

	/**
	 * May return null if the JSON lacks this key. The fragment calls size() on it directly.
	 */
	public List<String> getFilterBrandName(){
		return filterBrandName;
	}

	public List<String> getFilterClinicName(){
		return filterClinicName;
	}

	public ProgramData getProgram(){
		return program;
	}

	public List<RedemptionDetailsItem> getRedemptionDetails(){
		return redemptionDetails;
	}

	public List<String> getSortBy(){
		return sortBy;
	}

	/**
	 * The anonymous TypeToken keeps the element type, so the array's elements are parsed as
	 * RedemptionItem objects rather than maps.
	 */
	public static ArrayList<RedemptionItem> toList(String json) {
		return Util.getGson().fromJson(json, new TypeToken<ArrayList<RedemptionItem>>() {}.getType());
	}

	public static RedemptionItem fromJson(String json) {
		return Util.getGson().fromJson(json,  RedemptionItem.class);
	}

	public String toJson() {
		return Util.getGson().toJson(this);
	}
}
