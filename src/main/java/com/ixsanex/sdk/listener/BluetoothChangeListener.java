package com.ixsanex.sdk.listener;

import com.ixsanex.sdk.ble.BLEDevice;
import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.AlarmItem;
import com.ixsanex.sdk.internalmodel.UserWeightData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Receives the result of every band or scale command. Most methods carry a status flag, and the
 * values passed alongside it should be checked only when that status is true.
 */
public interface BluetoothChangeListener {
    /**
     * a callback for get alarm value
     *
     * @param listAlarmItem
     * @param status
     */
    void onGetAlarmCallback(List<AlarmItem> listAlarmItem, boolean status);

    /**
     * a callback for get body mass
     *
     * @param status
     * @param userData
     */
    void onGetBodyMassCallback(boolean status, UserWeightData userData);

    /**
     * a callback for get battery status
     *
     * @param status
     * @param battery
     */
    void onGetDeviceBatteryStatusCallback(boolean status, int battery);

    /**
     * a callback for get device id
     *
     * @param status
     * @param deviceid
     */
    void onGetDeviceIdCallback(boolean status, String deviceid);

    /**
     * a callback for set device mode
     *
     * @param mode
     * @param status
     */
    void onSetDeviceModeCallback(BandManager.DEVICE_MODE mode, boolean status);

    /**
     * a callback for get device time
     *
     * @param status
     * @param month
     * @param day
     * @param year
     */
    void onGetDeviceTimeCallback(boolean status, int month, int day, int year);


    /**
     * a callback for get password
     *
     * @param status
     * @param password
     */
    void onGetPasswordCallback(boolean status, String password);

    /**
     * a callback for get random number
     *
     * @param status
     * @param random
     */
    void onGetRandomNumCallback(boolean status, String random);

    /**
     * a callback for get version
     *
     * @param status
     * @param fw
     * @param hw
     */
    void onGetVersionCallback(boolean status, String fw, String hw);

    /**
     * a callback for get weight
     *
     * @param status
     * @param userData
     */
    void onGetWeightCallback(boolean status, UserWeightData userData);


    /**
     * a callback for get scan result
     *
     * @param status
     * @param deviceList
     */
    void onScanResultCallback(boolean status, Set<BLEDevice> deviceList, boolean is_finish);

    /**
     * a callback for set steps goals
     *
     * @param status
     */
    void onSetGoalsCallback(boolean status);

    /**
     * a callback for set alarm
     *
     * @param status
     */
    void onSetAlarmCallback(boolean status);

    /**
     * a callback for set notification
     *
     * @param status
     */
    void onSetNotificationCallback(boolean status);

    /**
     * a callback for set user info
     *
     * @param status
     */
    void onSetUserInfoCallback(boolean status);

    /**
     * a callback for connection status
     *
     * @param stat
     * @param connected
     * @param address
     */
    void onBluetoohConDisconnectChange(BandManager.BLUETOOH_STATUS stat, boolean connected, String address);

    /**
     * a callback for device on off status
     *
     * @param stat
     */
    void onBluetoohOnOffChange(boolean stat);

    /**
     * a callback for set time offset
     *
     * @param status
     */
    void onSetTimeOffsetCallback(boolean status);

    /**
     * a callback for data steps
     *
     * @param datalist
     * @param is_step_five_minute
     */
    void onStepsCallback(ArrayList<ActivityBandData> datalist, boolean is_step_five_minute);


    /**
     * a callback for data sleep
     *
     * @param listValues
     * @param is_sleep
     */
    void onSleepDataCallback(ArrayList<String> listValues, boolean is_sleep);

    /**
     * a callback when finished the activity
     *
     * @param activityType
     * @param isFinished
     */
    void onActivityFinishCallback(BandManager.ACTIVITY_TYPE activityType, boolean isFinished);

    /**
     * a callback when the clear data has been done
     *
     * @param isClear
     */
    void onClearActivityDataCallback(boolean isClear);

    /**
     * a callback for set user profile
     *
     * @param status
     */
    void onSetUserProfileCallback(boolean status);

    /**
     * a callback when connect user data response
     *
     * @param status
     */
    void onConnectUserCallback(boolean status);

    /**
     * a callback when user data response
     *
     * @param status
     * @param data
     */
    void onGetUserDataCallback(boolean status, ArrayList<String> data);

}
