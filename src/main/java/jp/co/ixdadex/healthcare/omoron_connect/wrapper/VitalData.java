/*
 * Describes one measurement from a device: who recorded it and on which device, its integer value
 * with exponent and unit, and its start and end times in plain and local form with a time zone. It
 * also carries an optional list of time-divided sub-readings. The setters fill it, and the getters
 * return the stored values and the list reference as they are.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

import java.util.ArrayList;

public class VitalData {
    private long mActualStartDate;
    private String mDeviceType;
    /**
     * Stays null until setDevidedVitalData is called; nothing in this class creates the list.
     */
    private ArrayList<DividedVitalData> mDividedVitalDataList;
    private long mEndDate;
    private long mEndDateLocal;
    private int mEquipmentId;
    private int mExponent;
    private int mIndexId;
    private int mMeasurement;
    private String mSerialId;
    private long mStartDate;
    private long mStartDateLocal;
    private String mTimeZone;
    private int mUnit;
    private int mUserId;

    public final void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * End times come as a pair: setEndDate() sets the plain one and setEndDateLocal() the local
     * one, mirroring setStartDate() and setStartDateLocal() for the start.
     */
    public final void setEndDate(long endDate) {
        this.mEndDate = endDate;
    }

    public final void setEndDateLocal(long endDateLocal) {
        this.mEndDateLocal = endDateLocal;
    }

    /**
     * Exponent and unit are stored separately from the integer measurement, and nothing here
     * combines them.
     */
    public final void setExponent(int exponent) {
        this.mExponent = exponent;
    }

    public final void setIndexId(int indexId) {
        this.mIndexId = indexId;
    }

    public final void setMeasurement(int measurement) {
        this.mMeasurement = measurement;
    }

    public final void setSerialId(String serialId) {
        this.mSerialId = serialId;
    }

    public long getActualStartDate() {
        return this.mActualStartDate;
    }

    public String getDeviceType() {
        return this.mDeviceType;
    }

    public ArrayList<DividedVitalData> getDividedVitalData() {
        return this.mDividedVitalDataList;
    }

    public long getEndDate() {
        return this.mEndDate;
    }

    public long getEndDateLocal() {
        return this.mEndDateLocal;
    }

    public int getExponent() {
        return this.mExponent;
    }

    public int getIndexId() {
        return this.mIndexId;
    }

    public int getMeasurement() {
        return this.mMeasurement;
    }

    public String getSerialId() {
        return this.mSerialId;
    }

    public long getStartDate() {
        return this.mStartDate;
    }

    public long getStartDateLocal() {
        return this.mStartDateLocal;
    }

    public String getTimeZone() {
        return this.mTimeZone;
    }

    public int getUnit() {
        return this.mUnit;
    }

    public int getUserId() {
        return this.mUserId;
    }

    public final void setStartDate(long startDate) {
        this.mStartDate = startDate;
    }

    public final void setStartDateLocal(long startDateLocal) {
        this.mStartDateLocal = startDateLocal;
    }

    /**
     * True only when at least one divided entry exists. A list that was never set counts as
     * having no entries.
     */
    public boolean isTimeDivTable() {
        return getDividedVitalData() != null && getDividedVitalData().size() > 0;
    }

    public final void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }

    public final void setUnit(int unit) {
        this.mUnit = unit;
    }

    public final void setUserId(int userId) {
        this.mUserId = userId;
    }

    public void setActualStartDate(long actualStartDate) {
        this.mActualStartDate = actualStartDate;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getDividedVitalData.
     */
    public void setDevidedVitalData(ArrayList<DividedVitalData> dividedVitalDataList) {
        this.mDividedVitalDataList = dividedVitalDataList;
    }
}
