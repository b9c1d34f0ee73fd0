/*
 * Plain mutable holder for one chat message: its timestamp, a separate display-form timestamp, the
 * text, an image path, and two int markers for direction and sent state. Unlike the other entities
 * it has no Gson annotations or JSON helpers, so if Gson handles it, the field names themselves
 * serve as the keys.
 */
package com.dalvovia.azcare4me.entity;

public class ChatHistory {

    private String chatDateTime;
    private String chatDisplayDT;
    private String chatMessage;
    private String imagePath;
    /**
     * Typed as int rather than boolean, so the type allows any integer value.
     */
    private int isDirectionToMe;
    private int isSent;

    public String getChatDateTime() {
        return chatDateTime;
    }

    public String getChatDisplayDT() {
        return chatDisplayDT;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsDirectionToMe() {
        return isDirectionToMe;
    }

    public int getIsSent() {
        return isSent;
    }

    public void setChatDateTime(String chatDateTime) {
        this.chatDateTime = chatDateTime;
    }

    public void setChatDisplayDT(String chatDisplayDT) {
        this.chatDisplayDT = chatDisplayDT;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsDirectionToMe(int isDirectionToMe) {
        this.isDirectionToMe = isDirectionToMe;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }
}
