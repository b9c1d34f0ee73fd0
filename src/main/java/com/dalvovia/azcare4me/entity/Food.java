/*
 * Models one food snap record parsed from JSON, with its meal type, date, rating flags, food-group
 * flags and remarks, and can load its picture into a view. fromJson and toList build instances,
 * the setters adjust them and toJson writes them back; calories and imagebase64 are set in code
 * rather than mapped by annotation. getImage hands imagebase64 to FoodSnaps on a background thread
 * and passes the resulting Bitmap to a FoodImageHandler, which shows it through Glide on the
 * thread that called getImage.
 */
package com.dalvovia.azcare4me.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.data.FoodSnaps.FoodSnaps;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Food {
    /**
     * Each rating is a separate boolean read from a lowercase key, so more than one, or none, may
     * be true; nothing here enforces that exactly one is set.
     */
    @SerializedName("average")
    @Expose
    private boolean Average;
    @SerializedName("bad")
    @Expose
    private boolean Bad;
    @SerializedName("dateSnapped")
    @Expose
    private String Date;
    @SerializedName("Description")
    @Expose
    private String Desc;
    @SerializedName("excellent")
    @Expose
    private boolean Excellent;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a map for an object, a list
     * for an array, or a string, number or boolean.
     */
    @SerializedName("FoodDesc")
    @Expose
    private Object FoodDesc;
    @SerializedName("foodSnapId")
    @Expose
    private long FoodId;
    @SerializedName("imagePath")
    @Expose
    private String ImageUrl;
    @SerializedName("mealType")
    @Expose
    private String MealType;
    @SerializedName("Remark")
    @Expose
    private String Remark;
    @SerializedName("ReplayMessage")
    @Expose
    private String ReplayMessage;
    @SerializedName("Status")
    @Expose
    private String Status;

    
    @SerializedName("isFood")
    @Expose
    private boolean isFood;
    @SerializedName("isFruit")
    @Expose
    private boolean isFruit;
    @SerializedName("isVegetable")
    @Expose
    private boolean isVegetable;

    private double calories;
    private String imagebase64;

    /**
     * Returns at once and does nothing for a view that is not an ImageView. The handler is created
     * before the thread so that it binds to the caller's Looper, which means the caller needs one,
     * such as the main thread, or the Handler constructor throws.
     */
    public void getImage(final Context context, View view) {
        if (view instanceof ImageView) {
            final ImageView imageView = (ImageView) view;
            Handler handler = new FoodImageHandler(context, imageView);
            // Decode the image off the main thread, then hand it to the handler for display
            new Thread() {
                @Override
                public void run() {
                    Bitmap bitmap = FoodSnaps.sharedInstance().getImage(context, imagebase64);
                    // The handler does not check the what code 1; if getImage returns null, the
                    // instanceof test there fails and the view is left unchanged.
                    handler.obtainMessage(1, bitmap).sendToTarget();
                }
            }.start();
        }
    }



    public static Food fromJson(String object) {
        return Util.getGson().fromJson(object, Food.class);
    }

    public static ArrayList<Food> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Food>>() {
        }.getType());
    }

    public double getCalories() {
        return calories;
    }

    public String getDate() {
        return Date;
    }

    public String getDesc() {
        return Desc;
    }

    public Object getFoodDesc() {
        return FoodDesc;
    }

    public long getFoodId() {
        return FoodId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getMealType() {
        return MealType;
    }

    public String getRemark() {
        return Remark;
    }

    public String getReplayMessage() {
        return ReplayMessage;
    }

    public String getStatus() {
        return Status;
    }

    public boolean isAverage() {
        return Average;
    }

    public boolean isBad() {
        return Bad;
    }

    public boolean isExcellent() {
        return Excellent;
    }

    public boolean isFood() {
        return isFood;
    }

    public boolean isFruit() {
        return isFruit;
    }

    public boolean isVegetable() {
        return isVegetable;
    }

    public void setAverage(boolean Average) {
        this.Average = Average;
    }

    public void setBad(boolean Bad) {
        this.Bad = Bad;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setExcellent(boolean Excellent) {
        this.Excellent = Excellent;
    }

    public void setFood(boolean food) {
        isFood = food;
    }

    public void setFoodDesc(Object FoodDesc) {
        this.FoodDesc = FoodDesc;
    }

    public void setFoodId(long FoodId) {
        this.FoodId = FoodId;
    }

    public void setFruit(boolean fruit) {
        isFruit = fruit;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setImagebase64(String imagebase64) {
        this.imagebase64 = imagebase64;
    }

    public void setMealType(String MealType) {
        this.MealType = MealType;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setReplayMessage(String ReplayMessage) {
        this.ReplayMessage = ReplayMessage;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setVegetable(boolean vegetable) {
        isVegetable = vegetable;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
