/*
 * Holds one device registration record: the device and user it belongs to, its serial and model,
 * and a single data id/value pair. Getters and short-named setters read and write the fields
 * directly, and computeRegisteredFlag() derives a registered state from that pair.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

public class EquipmentInfo {
    /**
     * Data id that marks the pair as the registered flag; computeRegisteredFlag() compares against
     * this same value, 0, directly.
     */
    public static final int EQUIP_INFO_CODE_REGISTERED_FLAG = 0;
    public static final int EQUIP_INFO_VALUE_REGISTERED = 1;
    private int mDataId;
    private String mDataValue;
    private int mDeviceCategoryId;
    private String mDeviceModel;
    private int mEquipmentId;
    private int mId;
    private int mRegisteredFlag;
    private String mSerialId;
    private long mUpdateTime;
    private int mUserId;

    // 1 when the data id is the registered-flag code and its value is "1", else 0
    public final int computeRegisteredFlag() {
        // A null data value or any other value yields 0. This check does not read the separate
        // registered-flag field that setRegisteredFlag() sets.
        return (this.mDataId != 0 || !String.valueOf(1).equals(this.mDataValue)) ? 0 : 1;
    }

    public final int getDataId() {
        return this.mDataId;
    }

    public final String getDataValue() {
        return this.mDataValue;
    }

    public final int getEquipmentId() {
        return this.mEquipmentId;
    }

    public final void setDataId(int dataId) {
        this.mDataId = dataId;
    }

    public final void setDataValue(String dataValue) {
        this.mDataValue = dataValue;
    }

    public final void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    /**
     * Returns the model stored by setDeviceModel(); there is no separate type field.
     */
    public String getDeviceType() {
        return this.mDeviceModel;
    }

    public int getRegisteredFlag() {
        return this.mRegisteredFlag;
    }

    public String getSerialId() {
        return this.mSerialId;
    }

    public int getUserId() {
        return this.mUserId;
    }

    public final void setEquipmentId(int equipmentId) {
        this.mEquipmentId = equipmentId;
    }

    public final void setRegisteredFlag(int registeredFlag) {
        this.mRegisteredFlag = registeredFlag;
    }

    public final void setSerialId(String serialId) {
        this.mSerialId = serialId;
    }

    public final void setUserId(int userId) {
        this.mUserId = userId;
    }
}
