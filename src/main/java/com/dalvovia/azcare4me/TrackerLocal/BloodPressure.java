/*
 * Keeps one lazily created instance that passes each call for four kinds of tracker records (BP,
 * BG, W and Hba1c) to a single SharedPrefs object, along with the caller's Context. Each read
 * turns the stored list into JSON with Util.getGson() and hands that string to TrackerItem.toList
 * or HBA1CItem.toList, so callers get a list built from the JSON. Only BP records can be removed,
 * and only BP and Hba1c records can be edited.
 */
package com.dalvovia.azcare4me.TrackerLocal;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.data.FoodSnaps.entityFoodDesc;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BloodPressure {
    private static BloodPressure _init = null;
    private Type listType = new TypeToken<List<entityFoodDesc>>() {}.getType();
    private SharedPrefs sharedPrefs;

    private BloodPressure(){
        sharedPrefs = new SharedPrefs();
    }
    /**
     * The instance is created on the first call and returned unchanged after that, so every caller
     * shares one SharedPrefs object and its cached lists.
     */
    public static BloodPressure sharedInstance() {
        if (_init == null)
            _init = new BloodPressure();
        return _init;
    }
    /**
     * SharedPrefs.storeBP overwrites item.Id with the next free id, so any id the caller set
     * beforehand is replaced.
     */
    public void addLocalBP(Context context,TrackerItem item){
        sharedPrefs.storeBP(context,item);
    }
    public void editLocalBP(Context context,TrackerItem item){
        sharedPrefs.editBP(context,item);
    }
    public ArrayList<TrackerItem> getLocalBP(Context context){
        // The list is serialized and parsed again, so the result comes from TrackerItem.toList
        // rather than being the list object that SharedPrefs keeps in its field.
        String json= Util.getGson().toJson(sharedPrefs.getBP(context));
        return TrackerItem.toList(json);
    }
    public void removeLocalBP(Context context){
        // Only the BP key is deleted; the BG, W and Hba1c lists stay in storage.
        sharedPrefs.removeBP(context);
    }
    public void addLocalBG(Context context,TrackerItem item){
        sharedPrefs.storeBG(context,item);
    }
    public ArrayList<TrackerItem> getLocalBG(Context context){
        String json= Util.getGson().toJson(sharedPrefs.getBG(context));
        return TrackerItem.toList(json);
    }
    public void addLocalW(Context context,TrackerItem item){
        sharedPrefs.storeW(context,item);
    }
    public ArrayList<TrackerItem> getLocalW(Context context){
        String json= Util.getGson().toJson(sharedPrefs.getW(context));
        return TrackerItem.toList(json);
    }
    public void addLocalHba1c(Context context, HBA1CItem item){
        sharedPrefs.storeHba1c(context,item);
    }
    /**
     * The stored entry is found by logDate, not by Id, and only its hBA1C value changes.
     */
    public void editAddLocalHba1c(Context context, HBA1CItem item){
        sharedPrefs.editHba1c(context,item);
    }
    public ArrayList<HBA1CItem> getLocalHba1c(Context context){
        String json= Util.getGson().toJson(sharedPrefs.getHba1c(context));
        return HBA1CItem.toList(json);
    }
}
