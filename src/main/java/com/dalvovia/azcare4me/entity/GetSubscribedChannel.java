/*
 * Describes a subscribed chat channel for a clinic: its latest chat history text and times, its
 * read and last-read message indices, and the channel name. toList parses these in bulk and the
 * getters read them.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class GetSubscribedChannel {
    private String chatHistory;
    private String chatHistoryDisplayTime;
    private int chatHistoryReadIndex;
    private String chatHistoryTimestamp;
    private String chatHistoryUTC;
    private String clinicName;
    private int clinicUserId;
    /**
     * lastMessageIndex and myLastReadIndex are ints, so absent keys give 0, and a caller comparing
     * them cannot tell a missing value from a real index of 0.
     */
    private int lastMessageIndex;
    private int myLastReadIndex;
    private int programId;
    private String twilioChannel;


    public static ArrayList<GetSubscribedChannel> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<GetSubscribedChannel>>() {
        }.getType());
    }


    public String getChatHistory() {
        return chatHistory;
    }

    public String getChatHistoryDisplayTime() {
        return chatHistoryDisplayTime;
    }

    public String getClinicName() {
        return clinicName;
    }

    public int getClinicUserId() {
        return clinicUserId;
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

}
