/*
 * Holds one event as read from JSON: its id, name, description, venue and contact text, start and
 * end dates and times, participant counts, a status code, and flags about the current user's
 * relation to it. fromJson fills every annotated field from its JSON key in one Gson pass, the
 * setters change selected fields afterwards, and toJson writes them all back under the same keys.
 * Dates and times stay as the raw strings from the JSON, so any parsing or formatting happens in
 * the code that reads them.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

public class ActivityEvent {
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    /**
     * The JSON key "endTime" fills endDateTime, so getEndTime and setEndTime read and write this
     * field, while endDate holds the separate "endDate" value.
     */
    @Expose
    @SerializedName("endTime")
    private String endDateTime;
    /**
     * Boolean flags stay false when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("groupLeader")
    private boolean groupLeader;
    @Expose
    @SerializedName("hadJoined")
    private boolean hadJoined;
    @Expose
    @SerializedName("hasContact")
    private boolean hasContact;
    /**
     * Stored as a long, so ids beyond the int range still fit.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * participants and totalParticipated come from separate keys, and neither is derived from the
     * other here.
     */
    @Expose
    @SerializedName("participants")
    private long participants;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    /**
     * Like endDateTime, this field is keyed "startTime" in JSON and is reached through
     * getStartTime and setStartTime, apart from startDate.
     */
    @Expose
    @SerializedName("startTime")
    private String startDateTime;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("totalParticipated")
    private long totalParticipated;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("venue")
    private String venue;

    /**
     * Keys that are not present in the JSON leave their fields at Java defaults: null, 0 or false.
     */
    public static ActivityEvent fromJson(String json){
        return Util.getGson().fromJson(json, ActivityEvent.class);
    }

    public String getContact() {
        return contact;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endDateTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParticipants() {
        return participants;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startDateTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalParticipated() {
        return totalParticipated;
    }

    public String getType() {
        return type;
    }

    public String getVenue() {
        return venue;
    }

    public boolean isGroupLeader() {
        return groupLeader;
    }

    public boolean isHadJoined() {
        return hadJoined;
    }

    public boolean isHasContact() {
        return hasContact;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setHadJoined(boolean hadJoined) {
        this.hadJoined = hadJoined;
    }

    public void setHasContact(boolean hasContact) {
        this.hasContact = hasContact;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipants(long participants) {
        this.participants = participants;
    }

    public void setStartTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalParticipated(long totalParticipated) {
        this.totalParticipated = totalParticipated;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
