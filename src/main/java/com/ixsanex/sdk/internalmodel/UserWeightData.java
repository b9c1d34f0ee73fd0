/*
 * Carries one weight reading together with the user's profile and body-composition values, and
 * turns part of it into a JSONObject for sending. Every numeric field is boxed so it can stay null
 * when unknown. Values come from the setters or from the five-argument constructor, and nothing
 * checks or converts them, so the weight and height are in whatever unit the caller used.
 */
package com.ixsanex.sdk.internalmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWeightData {

    /**
     * Profile values; the five-argument constructor fills only these.
     */
    private String userID;
    private String gender;
    private Integer age;
    private Double height;
    private Double weight;

    private Double bodyFat;
    private Double bodyWater;
    /**
     * Date and timestamp are kept as strings in whatever format the caller supplied.
     */
    private String date;
    private Double weightGoal;
    private Double metabolism;

    /**
     * boneWeight and boneMass are separate fields; only boneWeight goes into the JSON.
     */
    private Double boneWeight;
    private String weightUnit;
    private Double boneMass;
    private Double muscleMass;
    private String productCode;
    private String source;

    private String timestamp;
    private String deviceUniqueID;

    public UserWeightData(){}

    /**
     * Writes userID, gender, age, weight, weightUnit, weightGoal, height, and the body-composition
     * values under the lower-case keys bodyfat, bodywater, musclemass and boneweight. date,
     * timestamp, metabolism, boneMass, productCode, source and deviceUniqueID are not written. A
     * field that is null is left out, because org.json removes a key when it is put with a null
     * value.
     */
    public JSONObject getJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("userID", getUserID());
            json.put("gender", getGender());
            // Boxed getter results bind to put(String, Object), so a null age is dropped from the
            // object and does not throw.
            json.put("age", getAge());
            json.put("weight", getWeight());
            json.put("weightUnit", getWeightUnit());
            json.put("weightGoal", getWeightGoal());
            json.put("height", getHeight());
            json.put("bodyfat", getBodyFat());
            json.put("bodywater", getBodyWater());
            json.put("musclemass", getMuscleMass());
            json.put("boneweight", getBoneWeight());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sets only the profile and weight; body composition, unit, goal and the source fields stay
     * null until their setters run.
     */
    public UserWeightData(String userID, String gender, Integer age, Double height, Double weight) {
        this.userID = userID;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    public Integer getAge() {
        return age;
    }

    public Double getBoneMass() {
        return boneMass;
    }

    public Double getBoneWeight() {
        return boneWeight;
    }

    public Double getBodyFat() {
        return bodyFat;
    }

    public Double getBodyWater() {
        return bodyWater;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceUniqueID() {
        return deviceUniqueID;
    }

    public String getGender() {
        return gender;
    }

    public Double getHeight() {
        return height;
    }

    public Double getMuscleMass() {
        return muscleMass;
    }

    public Double getMetabolism() {
        return metabolism;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSource() {
        return source;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Double getWeightGoal() {
        return weightGoal;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public Double getWeight() {
        return weight;
    }

    public String getUserID() {
        return userID;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBoneMass(Double boneMass) {
        this.boneMass = boneMass;
    }

    public void setBodyFat(Double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBodyWater(Double bodyWater) {
        this.bodyWater = bodyWater;
    }

    public void setBoneWeight(Double boneWeight) {
        this.boneWeight = boneWeight;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setMuscleMass(Double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceUniqueID(String deviceUniqueID) {
        this.deviceUniqueID = deviceUniqueID;
    }

    public void setMetabolism(Double metabolism) {
        this.metabolism = metabolism;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setWeightGoal(Double weightGoal) {
        this.weightGoal = weightGoal;
    }

}
