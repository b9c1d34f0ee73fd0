/*
 * Keeps food snaps on the device and builds the views shown from them. addFoodsnap turns a Food
 * into an entity, sums its calories, rates the meal against a limit for its meal type, stores any
 * photo under its own key, and appends the record through SharedPrefs. getFoodsnap counts ratings
 * per date for the list screen, getFoodsnapOnDate gathers one date's snaps and total calories, and
 * getImage turns a stored photo key back into a Bitmap.
 */
package com.dalvovia.azcare4me.data.FoodSnaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.entity.FoodItem;
import com.dalvovia.azcare4me.entity.Foodsnap;
import com.dalvovia.azcare4me.util.Util;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FoodSnaps {
    private static FoodSnaps _init;

    public static FoodSnaps sharedInstance(){
        if (_init == null){
            _init = new FoodSnaps();
        }
        return _init;
    }

    private SharedPrefs sharedPrefs;
    private Type listType;
    private FoodSnaps(){
        sharedPrefs = new SharedPrefs();
        // Gson needs this reflective type to parse the stored item JSON into a typed List.
        listType = new TypeToken<List<entityFoodDesc>>(){}.getType();
    }

    public void addFoodsnap(Context mContext, Food food) {
        entity tmp = new entity();
        tmp.dateSnapped = food.getDate();
        tmp.mealType = food.getMealType();
        tmp.foodDesc = Util.getGson().toJson(food.getFoodDesc());
        tmp.isVegetable = food.isVegetable();
        tmp.isFruit = food.isFruit();
        tmp.isFood = food.isFood();
        // Calories are summed only when the description is an ArrayList; otherwise they stay 0 and
        // the meal rates excellent. Example: items of 150 kcal × 2 servings and 100 kcal × 1 give
        // 400, which is excellent for lunch (≤500) and average for breakfast (300 < 400 ≤ 500).
        if (food.getFoodDesc() instanceof ArrayList<?> ){
            for (FoodItem tmpF: (ArrayList<FoodItem>)food.getFoodDesc()){
                tmp.calories += (tmpF.getCalories() * tmpF.getServingNo());
            }
        }
        // The meal type is lower-cased before comparison, so a null type throws
        // NullPointerException; an unrecognised type leaves all three rating flags false.
        if (food.getMealType().toLowerCase().equals("snack")){
            if (tmp.calories <= 120){
                tmp.excellent = true;
            } else if (120 < tmp.calories && tmp.calories <=200){
                tmp.average = true;
            } else {
                tmp.bad = true;
            }
        } else if (Arrays.asList("dinner","lunch").contains(food.getMealType().toLowerCase())){
            if (tmp.calories <= 500){
                tmp.excellent = true;
            } else if (500< tmp.calories && tmp.calories <=600){
                tmp.average = true;
            } else {
                tmp.bad = true;
            }
        } else if (food.getMealType().toLowerCase().equals("breakfast")){
            if (tmp.calories <= 300){
                tmp.excellent = true;
            } else if (300< tmp.calories && tmp.calories <=500){
                tmp.average = true;
            } else {
                tmp.bad = true;
            }
        }

        // If the file at the path can't be decoded, no image is stored and the record keeps a null
        // image field.
        if (!TextUtils.isEmpty(food.getImageUrl())){
            Bitmap bm = BitmapFactory.decodeFile(food.getImageUrl());
            if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 is ignored.
            bm.compress(Bitmap.CompressFormat.PNG, 100 , baos);

            String imagebase64 = Base64.encodeToString(baos.toByteArray(), 0);
            // The record's imagebase64 field receives the preference key of the photo, not the
            // Base64 data itself.
            String key = sharedPrefs.storeImage(mContext,imagebase64);
            tmp.imagebase64 = key;
            }
        }
        sharedPrefs.store(mContext,tmp);

    }

    public ArrayList<Foodsnap> getFoodsnap(Context mContext){
        HashMap<String,entityMenu> tmpList = new HashMap<>();
        for (entity en: sharedPrefs.get(mContext)){
            // Groups records by their exact dateSnapped string; each further record on a date adds
            // to that date's counts.
            if (!tmpList.containsKey(en.dateSnapped)){
                tmpList.put(en.dateSnapped,new entityMenu(en));
            } else {
                tmpList.get(en.dateSnapped).reset(en);
            }
        }
        ArrayList<entityMenu> tmp = new ArrayList<>(tmpList.values());
        // Sorts by descending dateSnapped string, so the order is by text, not by parsed date.
        Collections.sort(tmp, Collections.<entityMenu>reverseOrder());
        // Converts through JSON so Foodsnap.toList can build its own objects from the Excellent,
        // Average and Bad fields.
        return Foodsnap.toList(Util.getGson().toJson(tmp));
    }

    public entityDetail getFoodsnapOnDate(Context mContext,String date){

        entityDetail ent = new entityDetail();
        for (entity en: sharedPrefs.get(mContext)){
            if (date.equals(en.dateSnapped)){
                String t = "";
                List<entityFoodDesc> tmp = Util.getGson().fromJson(en.foodDesc,listType);
                for (entityFoodDesc entF:tmp){
                    // Each item becomes one line, e.g. "Rice, 2 serving\n".
                    t += entF.name + ", " +entF.servingNo +" serving\n";
                }
                // Changes only the copy just parsed by get; nothing is written back to storage.
                en.foodDesc = t;

                ent.foodsnapInfo.add(Food.fromJson(Util.getGson().toJson(en)));
                ent.totalCalories += en.calories;
            }
        }
        return ent;
    }

    public Bitmap getImage(Context mContext, String key){
        // Returns null when the stored bytes don't decode to an image.
        String imagebase64 = sharedPrefs.getBase64Image(mContext,key);
        byte[] decodedString = Base64.decode(imagebase64, 0);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;
    }

}
