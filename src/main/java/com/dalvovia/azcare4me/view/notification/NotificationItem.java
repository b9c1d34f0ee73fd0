/*
 * Gson model for one notification's payload, with field names mapped by SerializedName. It is
 * Serializable so NotificationDetailActivity can receive it through an Intent extra.
 */
package com.dalvovia.azcare4me.view.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationItem implements Serializable {

    @SerializedName("msgId")
    private int msgId;

    @SerializedName("message")
    private String message;
    @SerializedName("dateSent")
    private String dateSent;
    /**
     * A value of 1 marks the item as new, and the row then shows bold text on a tinted background.
     */
    @SerializedName("isNew")
    private int isNew;
    @SerializedName("messageTitle")
    private String messageTitle;
    /**
     * HTML body, rendered with Html.fromHtml on the detail screen.
     */
    @SerializedName("BCastmessage")
    private String BCastmessage;
    @SerializedName("ImagePath")
    private String ImagePath;
    /**
     * The yes, no and mark-read URLs go to NotificationFragment through Handler messages, and it
     * queues a CallURLNetwork job for each.
     */
    @SerializedName("yesUrl")
    private String yesUrl;
    @SerializedName("noUrl")
    private String noUrl;
    @SerializedName("urlMarkRead")
    private String urlMarkRead;
    @SerializedName("iconName")
    private String iconName;

    public String getBCastmessage() {
        return BCastmessage;
    }

    public String getDateSent() {
        return dateSent;
    }

    public String getIconName() {
        return iconName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getNoUrl() {
        return noUrl;
    }

    public String getUrlMarkRead() {
        return urlMarkRead;
    }

    public String getYesUrl() {
        return yesUrl;
    }
}
