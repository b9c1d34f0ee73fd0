/*
 * Describes one clinic contact for messaging: clinic id, name and user id, its chat history, two
 * message index counters, error message and code, a provider type id and description, and the
 * twilioChannel name. No field carries @SerializedName, so toList matches JSON keys to the field
 * names exactly, such as "clinicName" or "myLastReadIndex".
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HCPContact {

	private int clinicId;
	
	private String clinicName;
	
	private int clinicUserId;
	
	/**
	 * Gson builds ChatHistory elements for this list because the field's generic signature gives
	 * it the element type.
	 */
	private List<ChatHistory> chatHistory;
	
	/**
	 * Int counters such as this one stay 0 when their key is absent from the JSON.
	 */
	private int lastMessageIndex;
	
	private int myLastReadIndex;
	
	/**
	 * Kept as plain fields with setters, so error details can be set on a contact after parsing.
	 */
	private String errorMessage;
	
	private String errorShortCode;
	
	private String hcpTypeId;
	
	private String hcpTypeDesc;
	
	private String twilioChannel;
	
	/**
	 * This class parses only a JSON array; the TypeToken keeps the HCPContact element type so each
	 * entry is built with its fields set.
	 */
	public static ArrayList<HCPContact> toList(String json){
    	Type type = new TypeToken<ArrayList<HCPContact>>(){}.getType();
		return Util.getGson().fromJson(json, type);
    }

	public List<ChatHistory> getChatHistory() {
		return chatHistory;
	}

	public int getClinicId() {
		return clinicId;
	}

	public String getClinicName() {
		return clinicName;
	}

	public int getClinicUserId() {
		return clinicUserId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorShortCode() {
		return errorShortCode;
	}

	public String getHcpTypeDesc() {
		return hcpTypeDesc;
	}

	public String getHcpTypeId() {
		return hcpTypeId;
	}

	public int getLastMessageIndex() {
		return lastMessageIndex;
	}

	public int getMyLastReadIndex() {
		return myLastReadIndex;
	}

	public String getTwilioChannel() {
		return twilioChannel;
	}

	public void setChatHistory(List<ChatHistory> chatHistory) {
		this.chatHistory = chatHistory;
	}

	public void setClinicId(int clinicId) {
		this.clinicId = clinicId;
	}

	public void setClinicName(String clinicName) {
		this.clinicName = clinicName;
	}

	public void setClinicUserId(int clinicUserId) {
		this.clinicUserId = clinicUserId;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setErrorShortCode(String errorShortCode) {
		this.errorShortCode = errorShortCode;
	}

	public void setHcpTypeDesc(String hcpTypeDesc) {
		this.hcpTypeDesc = hcpTypeDesc;
	}

	public void setHcpTypeId(String hcpTypeId) {
		this.hcpTypeId = hcpTypeId;
	}

	public void setLastMessageIndex(int lastMessageIndex) {
		this.lastMessageIndex = lastMessageIndex;
	}

	public void setMyLastReadIndex(int myLastReadIndex) {
		this.myLastReadIndex = myLastReadIndex;
	}

	public void setTwilioChannel(String twilioChannel) {
		this.twilioChannel = twilioChannel;
	}
}
