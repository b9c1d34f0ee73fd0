/*
 * One brand entry inside a ScanQrPurchase brand list, giving its id, name and two SKU numbers: one
 * commercial, one under the FOCGood key. It has no JSON helpers of its own; Gson fills it while
 * reading the enclosing ScanQrPurchase. It implements Serializable so that enclosing object can be
 * serialized together with its list.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanQrPurchaseBrandList implements Serializable {
    @SerializedName ("brandId")
    private int brandId;
    @SerializedName ("brandName")
    private String brandName;
    @SerializedName ("skuNumberCommercial")
    private String skuNumberCommercial;
    /**
     * The JSON key must match skuNumberFOCGood exactly, including case.
     */
    @SerializedName("skuNumberFOCGood")
    private String skuNumberFOCGood;

    public int getBrandId () {
        return brandId;
    }

    public String getBrandName () {
        return brandName;
    }

    public String getSkuNumberCommercial () {
        return skuNumberCommercial;
    }

    public String getSkuNumberFOCGood () {
        return skuNumberFOCGood;
    }

    public void setBrandId (int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName (String brandName) {
        this.brandName = brandName;
    }

    public void setSkuNumberCommercial (String skuNumberCommercial) {
        this.skuNumberCommercial = skuNumberCommercial;
    }

    public void setSkuNumberFOCGood (String skuNumberFOCGood) {
        this.skuNumberFOCGood = skuNumberFOCGood;
    }
}
