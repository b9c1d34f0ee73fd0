/*
 * Describes what a scanned QR code offers for purchase: the clinic, program and brand it belongs
 * to, brand entries with their SKU numbers, a purchase quantity and two server flags. Objects come
 * from fromJson for one JSON object or from toList for an array, both through the shared Gson from
 * Util, and go back out with toJson. The class and its brand entry type both implement
 * Serializable, so Java serialization also covers the nested brand entries.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanQrPurchase implements Serializable {
    @SerializedName ("brandId")
    private int brandId;
    @SerializedName ("brandList")
    private List<ScanQrPurchaseBrandList> brandList;
    @SerializedName ("brandName")
    private String brandName;
    @SerializedName ("clinicId")
    private int clinicId;
    @SerializedName ("clinicName")
    private String clinicName;
    /**
     * This is a String rather than a boolean, so callers compare its text. It is null when the key
     * is absent.
     */
    @SerializedName ("isBlockFromPurchase")
    private String isBlockFromPurchase;
    @SerializedName ("programId")
    private int programId;
    @SerializedName ("programName")
    private String programName;
    /**
     * The primitive int fields here default to 0 when their key is missing from the JSON.
     */
    @SerializedName ("purchaseQuantity")
    private int purchaseQuantity;
    @SerializedName ("shortCode")
    private String shortCode;
    @SerializedName ("shortDesc")
    private String shortDesc;
    /**
     * An int flag, not a boolean. An absent key also gives 0, so absence and an explicit 0 read
     * the same.
     */
    @SerializedName ("showConfirmSubmit")
    private int showConfirmSubmit;

    public static ScanQrPurchase fromJson (String object) {
        return Util.getGson().fromJson(object, ScanQrPurchase.class);
    }

    public static ArrayList<ScanQrPurchase> toList (String object) {
        // The TypeToken keeps the element type, so each array entry becomes a ScanQrPurchase with
        // its brandList filled.
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<ScanQrPurchase> >(){}.getType());
    }

    public int getBrandId () {
        return brandId;
    }

    public List<ScanQrPurchaseBrandList> getBrandList () {
        return brandList;
    }

    public String getBrandName () {
        return brandName;
    }

    public int getClinicId () {
        return clinicId;
    }

    public String getClinicName () {
        return clinicName;
    }

    public String getIsBlockFromPurchase () {
        return isBlockFromPurchase;
    }

    public int getProgramId () {
        return programId;
    }

    public String getProgramName () {
        return programName;
    }

    public int getPurchaseQuantity () {
        return purchaseQuantity;
    }

    public String getShortCode () {
        return shortCode;
    }

    public String getShortDesc () {
        return shortDesc;
    }

    public int getShowConfirmSubmit () {
        return showConfirmSubmit;
    }

    public void setBrandId (int brandId) {
        this.brandId = brandId;
    }

    public void setBrandList (List<ScanQrPurchaseBrandList> brandList) {
        this.brandList = brandList;
    }

    public void setBrandName (String brandName) {
        this.brandName = brandName;
    }

    public void setClinicId (int clinicId) {
        this.clinicId = clinicId;
    }

    public void setClinicName (String clinicName) {
        this.clinicName = clinicName;
    }

    public void setIsBlockFromPurchase (String isBlockFromPurchase) {
        this.isBlockFromPurchase = isBlockFromPurchase;
    }

    public void setProgramId (int programId) {
        this.programId = programId;
    }

    public void setProgramName (String programName) {
        this.programName = programName;
    }

    public void setPurchaseQuantity (int purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setShortCode (String shortCode) {
        this.shortCode = shortCode;
    }

    public void setShortDesc (String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setShowConfirmSubmit (int showConfirmSubmit) {
        this.showConfirmSubmit = showConfirmSubmit;
    }

    public String toJson () {
        return Util.getGson().toJson(this);
    }
}
