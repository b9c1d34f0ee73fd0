/*
 * Gson fills each clinic's fields from the JSON keys named by the @SerializedName annotations.
 * toList turns a whole JSON array into a list, and the getters return the parsed values unchanged.
 * The item holds no logic beyond that.
 */
package com.dalvovia.azcare4me.view.ienquiry;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails.OperatingHoursItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One clinic of the enquiry list, with its address, location and weekly operating hours.
 * Serializable because the detail screen receives it as an intent extra.
 */
public class iEnquiryItem implements Serializable {
    @SerializedName("clinicName")
    private String clinicName;
    @SerializedName("contactNumber")
    private String contactNumber;
    /**
     * The three address lines, postcode, city, state and country arrive as separate strings. A key
     * missing from the JSON leaves its field null, so any code that joins them into one address
     * must handle nulls.
     */
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("address3")
    private String address3;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("city")
    private String city;
    @SerializedName("stateName")
    private String stateName;
    @SerializedName("countryName")
    private String countryName;
    /**
     * Coordinates are kept as the strings the JSON holds, so a caller that needs numbers must
     * parse them.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * Gson builds the OperatingHoursItem objects from the nested array using this field's generic
     * type. When the item is written as an intent extra, Java serialization writes this list and
     * its elements along with it.
     */
    @SerializedName("operatingHours")
    private ArrayList<OperatingHoursItem> operatingHours;

    public static ArrayList<iEnquiryItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<iEnquiryItem>>(){}.getType());
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCity() {
        return city;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<OperatingHoursItem> getOperatingHours() {
        return operatingHours;
    }
}
