/*
 * Wraps one shared Gson instance whose Date fields are read and written as "yyyy-MM-dd HH:mm:ss".
 * The Type overload handles generic targets such as lists, which a Class cannot describe.
 */
package com.ixsanex.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonHelper {
    private static GsonHelper ourInstance = new GsonHelper();

    private Gson gson;

    private GsonHelper() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gson = gsonBuilder.create();
    }

    public <T> T parseJSONString(String jsonStr, Class<T> classOfT) {
        return gson.fromJson(jsonStr, classOfT);
    }

    public <T> T parseJSONString(String jsonStr, Type typeOfT) {
        return gson.fromJson(jsonStr, typeOfT);
    }

    public static GsonHelper getInstance() {
        return ourInstance;
    }

    public String parseToJSONString(Object object) {
        return gson.toJson(object);
    }
}
