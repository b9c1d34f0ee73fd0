/*
 * Bundles the values sent at sign-in: user id, password, mobile, screen size, OS version, model,
 * language, notification token, build and host id. The constructor fills every field, toJson
 * writes them under the keys set by @SerializedName, and fromJson reads the same shape back. All
 * values are kept as strings, including the screen dimensions.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

public class Login {

    @SerializedName("userid")
    @Expose
    public String userid;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("screenWidth")
    @Expose
    public String screenWidth;
    @SerializedName("screenHeight")
    @Expose
    public String screenHeight;
    @SerializedName("osVersion")
    @Expose
    public String osVersion;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("notificationToken")
    @Expose
    public String notificationToken;
    /**
     * The JSON key is "Build" while the field is buildVer; the constructor's build parameter lands
     * here.
     */
    @SerializedName("Build")
    @Expose
    public String buildVer;
    @SerializedName("hostId")
    @Expose
    public String hostId;

    /** when using login */
    public Login(String userid, String password, String mobile, String screenWidth,
                 String screenHeight, String osVersion, String model, String language,
                 String notificationToken, String build, String hostId) {
        // Parameters are stored in the order given, and all eleven are plain Strings, so passing
        // width and height or OS version and model in swapped order compiles without error and
        // sends the wrong values.
        this.userid = userid;
        this.password = password;
        this.mobile = mobile;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.osVersion = osVersion;
        this.model = model;
        this.language = language;
        this.notificationToken = notificationToken;
        this.buildVer = build;
        this.hostId = hostId;
    }

    /**
     * To convert from json to object
     *
     * @param json json string
     */
    public static Login fromJson(String json) {
        return Util.getGson().fromJson(json, Login.class);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
