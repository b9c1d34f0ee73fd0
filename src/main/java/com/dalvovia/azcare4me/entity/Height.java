package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile answer for height. Answer is stored as free text, and Type and ProfileId are plain ints.
 */
public class Height {
	@SerializedName("Answer")
	@Expose
	private String Answer;
	@SerializedName("ProfileId")
	@Expose
	private int ProfileId;
	@SerializedName("Type")
	@Expose
	private int Type;
	/**
	 * 
	 * @return
	 *     The Answer
	 */
	public String getAnswer() {
		return Answer;
	}
	/**
	 * 
	 * @param Answer
	 *     The Answer
	 */
	public void setAnswer(String Answer) {
		this.Answer = Answer;
	}
	/**
	 * 
	 * @return
	 *     The ProfileId
	 */
	public int getProfileId() {
		return ProfileId;
	}
	/**
	 * 
	 * @param ProfileId
	 *     The ProfileId
	 */
	public void setProfileId(int ProfileId) {
		this.ProfileId = ProfileId;
	}
	/**
	 * 
	 * @return
	 *     The Type
	 */
	public int getType() {
		return Type;
	}
	/**
	 * 
	 * @param Type
	 *     The Type
	 */
	public void setType(int Type) {
		this.Type = Type;
	}

}
