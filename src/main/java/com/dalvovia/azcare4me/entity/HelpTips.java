/*
 * Holds a show flag and an unread count, read from the "isShow" and "totalUnread" keys and
 * settable afterwards.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpTips {
	@SerializedName("isShow")
	@Expose
	private boolean isShow;

	public int getTotalUnread() {
		return totalUnread;
	}

	@SerializedName("totalUnread")
	@Expose
	private int totalUnread;

	/**
	 * Gson reads and writes the field directly, so this getter's name does not affect the JSON
	 * key.
	 */
	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public void setTotalUnread(int totalUnread) {
		this.totalUnread = totalUnread;
	}

}
