/*
 * Maps a JSON object holding a type and a token string; the fields are public, so they can be read
 * or assigned directly as well as through the getters.
 */
package com.dalvovia.azcare4me.entity.SignUp;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class AnswerChallenge implements Serializable {

    @SerializedName("type")
    public String type;
    @SerializedName("token")
    public String token;

    public static AnswerChallenge fromJson(String json) {
        return Util.getGson().fromJson(json, AnswerChallenge.class);
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
