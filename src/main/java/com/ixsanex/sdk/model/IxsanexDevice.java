/*
 * Describes one tracker device: an id, a name, a MAC address, firmware and version strings, a
 * password, a product code, its device type and a list of User objects, with a getter and a setter
 * for each field.
 */
package com.ixsanex.sdk.model;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.internalmodel.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IxsanexDevice {

    /**
     * Gson's SerializedName makes this field map to the JSON key deviceid instead of deviceId, so
     * changing the annotation changes the key that is read and written.
     */
    @SerializedName("deviceid")
    private String deviceId;
    private String deviceName;
    private String macAddress;
    private String firmwareVersion;
    private String password;
    private String productCode;
    private String version;
    /**
     * The other fields carry no annotation, so Gson maps them by their Java names, for example
     * macAddress.
     */
    private IxsanexManager.IxsanexDeviceType ixsanexDeviceType;
    private List<User> senseUsers;

    public IxsanexManager.IxsanexDeviceType getIxsanexDeviceType() {
        return ixsanexDeviceType;
    }

    public void setIxsanexDeviceType(IxsanexManager.IxsanexDeviceType ixsanexDeviceType) {
        this.ixsanexDeviceType = ixsanexDeviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<User> getSenseUsers() {
        return senseUsers;
    }

    /**
     * Stores the given list reference, so passing null leaves getSenseUsers returning null rather
     * than an empty list.
     */
    public void setSenseUsers(List<User> senseUsers) {
        this.senseUsers = senseUsers;
    }
}
