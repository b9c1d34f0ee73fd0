/*
 * Holds a hash challenge and its token expiry, once as received and once as a UTC value. All three
 * are kept as raw strings, so any date parsing falls to the caller.
 */
package com.dalvovia.azcare4me.entity.SignUp;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class InitiateChallenge implements Serializable {

    @SerializedName("hashChallenge")
    public String hashChallenge;
    @SerializedName("tokenExpiration")
    public String tokenExpiration;
    @SerializedName("tokenExpirationUTC")
    public String tokenExpirationUTC;

    /**
     * No list form exists in this class, so passing a JSON array here makes Gson throw instead of
     * returning an object.
     */
    public static InitiateChallenge fromJson(String json) {
        return Util.getGson().fromJson(json, InitiateChallenge.class);
    }

    public String getHashChallenge() {
        return hashChallenge;
    }

    public String getTokenExpiration() {
        return tokenExpiration;
    }

    public String getTokenExpirationUTC() {
        return tokenExpirationUTC;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
