/*
 * Persists food-snap records and photos in a preferences file named by the user's store token, so
 * each user's data is kept apart. The record list lives as one JSON array under a fixed key; each
 * photo sits under its own generated key. store reads the whole list, appends and rewrites it, and
 * commit writes synchronously.
 */
package com.dalvovia.azcare4me.data.FoodSnaps;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

class SharedPrefs {
    private final String SharedPrefKey = "SharedPrefFoodSnaps";
    private Type listType = new TypeToken<List<entity>>(){}.getType();
    private List<entity> list = new ArrayList<>();

    public SharedPrefs(){

    }

    public List<entity> get(Context mContext){
        // Clearing empties the list handed out by the previous get before it is replaced, so
        // callers must not hold a returned list across calls.
        list.clear();
        // The "[]" default makes an empty store parse to an empty list.
        String json = mContext.getSharedPreferences(UserUtil.getStoreToken(mContext),Context.MODE_PRIVATE).getString(SharedPrefKey,"[]");
        list = Util.getGson().fromJson(json,listType);
        return list;
    }

    public String getBase64Image(Context mContext,String key){
        String json = mContext.getSharedPreferences(UserUtil.getStoreToken(mContext),Context.MODE_PRIVATE).getString(key,"");
        return json;
    }

    public void store(Context mContext,entity entity){
        List<entity> list = get(mContext);
        list.add(entity);
        SharedPreferences.Editor editor = mContext.getSharedPreferences(UserUtil.getStoreToken(mContext),Context.MODE_PRIVATE).edit();
        editor.putString(SharedPrefKey,Util.getGson().toJson(list));
        editor.commit();
    }

    public String storeImage(Context mContext,String base64){
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        Random r = new Random();
        // nextInt(8999) gives 0–8998, so the suffix is four digits in 1000–9998; the key is
        // "FoodSnaps", a 17-digit millisecond timestamp, then that suffix.
        int num = 1000 + r.nextInt(8999);
        String key = "FoodSnaps" + df.format(date) + String.valueOf(num);
        SharedPreferences.Editor editor = mContext.getSharedPreferences(UserUtil.getStoreToken(mContext),Context.MODE_PRIVATE).edit();
        editor.putString(key, base64);
        editor.commit();
        return key;
    }
}
