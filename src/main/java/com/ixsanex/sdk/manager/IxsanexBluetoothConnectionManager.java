/*
 * Runs one Bluetooth sync at a time, for either a scale or a step tracker, and reports the result
 * through a single BluetoothCallback. A sync call stores its inputs and registers this singleton
 * as BandManager's listener. It then asks the other Ixsanex app, over a bound service, to pause
 * its tracker link, and arms an overall deadline. Work then moves through a chain of listener
 * callbacks: scan result, connect, then device ID, device time and steps for trackers, or body
 * readings collected until a quiet second or a disconnect for scales. Every ending goes through
 * doCallbackSuccess or doCallbackFailed, which cancel the timers, release the service binding,
 * stop BLE and clear currentBandType so a new sync can start.
 */
package com.ixsanex.sdk.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.ixsanex.ixsanex.IIxsanexService;
import com.ixsanex.ixsanex.IIxsanexServiceCallback;
import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.ble.BLEDevice;
import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.ble.BandManager.ACTIVITY_TYPE;
import com.ixsanex.sdk.ble.BandManager.BAND_TYPE;
import com.ixsanex.sdk.ble.BandManager.BLUETOOH_STATUS;
import com.ixsanex.sdk.ble.BandManager.DEVICE_MODE;
import com.ixsanex.sdk.ble.BluetoothHelper;
import com.ixsanex.sdk.internalcallback.BluetoothCallback;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.AlarmItem;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.listener.BluetoothChangeListener;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;
import com.ixsanex.sdk.utils.DeveloperSettingsHelper;
import com.ixsanex.sdk.utils.GeneralUtil;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;
import com.ixsanex.sdk.utils.TrackerTimeHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class IxsanexBluetoothConnectionManager implements BluetoothChangeListener {
    private static Logger logger = Logger.getInstance();

    private static final IxsanexBluetoothConnectionManager ourInstance = new IxsanexBluetoothConnectionManager();
    /**
     * Caller's callback for the running sync. It is cleared after its first onSuccess or onFailed,
     * so later events in the same sync report nothing.
     */
    private BluetoothCallback bluetoothCallback;
    /**
     * Doubles as the busy flag: it is non-null from the start of a sync until a finish method
     * clears it, and both sync methods refuse to start while it is set. It also selects scale or
     * tracker handling in the listener callbacks.
     */
    private BAND_TYPE currentBandType;
    /**
     * Set only while the remote service is connected; resumeIxsanexDevices uses it to hand the
     * radio back.
     */
    private IIxsanexService ixsanexService;
    /**
     * Passed to pauseNotification; the result code it receives decides whether the scan starts.
     */
    private IIxsanexServiceCallback mCallback;
    /**
     * Kept so resumeIxsanexDevices can unbind; it is nulled there, so a later finish does not
     * unbind a second time.
     */
    private ServiceConnection serviceConnection;
    /**
     * Main-looper handler that carries the overall sync deadline.
     */
    private Handler handlerSync;
    /**
     * Main-looper handler for the one-second scale debounce; it is created on the first reading
     * and reused afterwards.
     */
    private Handler handlerWeight;
    // scale
    private String deviceID;
    /**
     * Scale password, sent together with the device's random number in onGetRandomNumCallback.
     */
    private String password;
    /**
     * Used to pick this user's scale out of the scanned devices.
     */
    private String accountID;
    /**
     * Height used to compute the BMI value for each scale reading; only syncScale sets it.
     */
    private Integer height;
    private String productCode;

    /**
     * Stored weight history plus the readings from the current scale session. On success the whole
     * list is written back to preferences.
     */
    private List<UserWeightData> userWeightDatas = new ArrayList<>();
    /**
     * History size at sync start, so a disconnect can tell whether any new reading arrived: 5
     * saved and 7 now means two new readings and a successful sync.
     */
    private int savedWeightCount;

    //tracker sync
    private int days = 30;


    /**
     * Returns the eagerly created single instance. All state lives on it, so successive syncs
     * share the same fields.
     */
    public static IxsanexBluetoothConnectionManager getInstance() {
        return ourInstance;
    }

    private IxsanexBluetoothConnectionManager() {
    }

    /**
     * Starts a scale sync. If another sync is still running, it fails at once with 991 through the
     * given callback and leaves the stored callback untouched. The inputs stay in fields for the
     * later listener steps.
     */
    public void syncScale(final BAND_TYPE bandType, String deviceID, String password, final Integer height, String productCode, String accountID, BluetoothCallback callback) {
        if (currentBandType == null) {
            BandManager.getInstance().isNormalMode = true;
            bluetoothCallback = callback;
            currentBandType = bandType;
            this.deviceID = deviceID;
            this.password = password;
            this.height = height;
            this.productCode = productCode;
            this.accountID = accountID;
            BandManager.getInstance().setBluetoothChangeListener(this);
            final Double timeout = DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getSyncTimeout();
            // Scan time is derived from the sync timeout: a timeout of 20 gives 20 * 150 = 3000,
            // passed as both time arguments of scanDevices.
            Long scanTimeout = timeout.longValue() * 150L;

            // Existing history is loaded first, so new readings append to it and savedWeightCount
            // marks where they begin. When nothing is stored, the list keeps whatever the field
            // already holds from an earlier sync in this process.
            String weightLists = IxsanexPreferencesManager.getInstance().getWeightHistoryData();
            if (weightLists != null) {
                Type userWeightList = new TypeToken<ArrayList<UserWeightData>>() {
                }.getType();
                userWeightDatas = GsonHelper.getInstance().parseJSONString(weightLists, userWeightList);
            }
            savedWeightCount = userWeightDatas.size();

            // Scanning starts only once the other Ixsanex app has paused its own tracker connection,
            // or straight away if its service cannot be bound.
            requestPauseIxsanexConnectedTracker(scanTimeout, bandType);

            // Overall deadline in milliseconds: a timeout of 20 fails the sync with 991 after
            // 20000 ms, unless a finish method removes it first.
            handlerSync = new Handler(Looper.getMainLooper());
            handlerSync.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doCallbackFailed(991, "syncing timeout");
                }
            }, timeout.longValue() * 1000L);

        } else {
            callback.onFailed(new ErrorInfo(String.valueOf(991), "Still scanning, Please try it later!"));
        }
    }

    /**
     * Starts a tracker sync, with the same busy check and 991 rejection as syncScale, but it needs
     * only the expected device ID.
     */
    public void syncTracker(BAND_TYPE bandType, String deviceID, BluetoothCallback callback) {


        if (currentBandType == null) {
            bluetoothCallback = callback;
            currentBandType = bandType;
            this.deviceID = deviceID;

            BandManager.getInstance().setBluetoothChangeListener(this);
            final Double timeout = DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getSyncTimeout();
            Long scanTimeout = timeout.longValue() * 150L;
            requestPauseIxsanexConnectedTracker(scanTimeout, bandType);

            // The step window defaults to 30 days. When a last sync date exists and server sync is
            // enabled, it becomes the number of days since that date, and the field keeps that
            // value for later tracker syncs in this process.
            if (IxsanexPreferencesManager.getInstance().getLastSyncDate() > 0)
                if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getNeedToSyncWithServer())
                    days = (int) GeneralUtil.getDaysBetweenDate(IxsanexPreferencesManager.getInstance().getLastSyncDate());

            handlerSync = new Handler(Looper.getMainLooper());
            handlerSync.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doCallbackFailed(991, "syncing timeout");
                }
            }, timeout.longValue() * 1000L);

        } else {
            callback.onFailed(new ErrorInfo(String.valueOf(991), "Still scanning, Please try it later!"));
        }
    }

    /**
     * Binds to the remote Ixsanex service and asks it to pause its notifications. The scan starts
     * only after its callback reports 0; any other code fails the sync.
     */
    public void requestPauseIxsanexConnectedTracker(final long scanTime, final BAND_TYPE type) {
        logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker");
        // Built fresh for each request, so the captured scan time and band type match this sync.
        mCallback = new IIxsanexServiceCallback.Stub() {
            @Override
            public void onPausedNotificationCallback(int i) throws RemoteException {
                logger.info("IxsanexModule", "onPausedNotificationCallback " + i);
                if (i == 0) {
                    logger.info("IxsanexModule", "onPausedNotificationCallback Scan" + i);
                    BandManager.getInstance().scanDevices(scanTime, scanTime, type);
                } else {
                    doCallbackFailed(991, "Error while stopping ixsanex bluetooth! Please try again later!");
                }
            }
        };

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service onServiceConnected");
                // The pause request is sent as soon as the binder arrives, so scanning waits for
                // the remote reply.
                ixsanexService = IIxsanexService.Stub.asInterface(service);
                processIxsanexPausingRequest();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the reference is cleared. If the service drops before replying, the sync
                // simply waits for its deadline.
                ixsanexService = null;
                logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service onServiceDisconnected");
            }
        };
        // The explicit package plus action targets the other app's service. When bindService
        // returns false, onServiceConnected never fires, so the scan must start here or nothing
        // would start it.
        Intent intent = new Intent();
        intent.setPackage("com.ixsanex.ixsanex");
        intent.setAction("com.ixsanex.ixsanex.RemoteService");
        boolean bindResult = IxsanexManager.getInstance().getApplication().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bindResult) {
            logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service not found");
            // no Ixsanex service to pause, scan directly
            BandManager.getInstance().scanDevices(scanTime, scanTime, type);
        } else {
            logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service found");
        }
    }

    /**
     * Called from onServiceConnected, so ixsanexService is set at this point. A RemoteException here
     * ends the sync, so it never hangs waiting for a pause result.
     */
    private void processIxsanexPausingRequest() {
        logger.info("IxsanexModule", "processIxsanexPausingRequest");
        try {
            // On success nothing more happens here; the scan waits for
            // onPausedNotificationCallback.
            ixsanexService.pauseNotification(mCallback);
        } catch (Exception e) {
            logger.info("IxsanexModule", "pauseIxsanexConnectedTracker exception");
            doCallbackFailed(991, "Error while stopping ixsanex bluetooth! Please try again later!");
        }
    }


    /**
     * Hands the radio back to the Ixsanex app. The binding is released whether or not
     * resumeNotification succeeds.
     */
    public void resumeIxsanexDevices() {
        logger.info("IxsanexModule", "resumeIxsanexDevices");
        // Resume is attempted only while connected. Failures in either step are logged and
        // swallowed so the rest of the teardown still runs.
        if (ixsanexService != null) {
            try {
                ixsanexService.resumeNotification();
            } catch (Exception e) {
                e.printStackTrace();
                logger.info("IxsanexModule", "resumeIxsanexDevices exception");
            }
        }
        if (serviceConnection != null) {
            try {
                // Any exception from unbinding is logged and ignored, so the caller's result is
                // still reported.
                IxsanexManager.getInstance().getApplication().unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
                logger.info("IxsanexModule", "resumeIxsanexDevices exception");
            }
            serviceConnection = null;
        }
    }

    /**
     * Shared teardown for failures. It cancels the deadline, resumes the Ixsanex app and notifies
     * the caller once. Nulling the callback stops a second finish path from reporting again.
     */
    private void doCallbackFailed(Integer errorCode, String errorMessage) {
        // Both timers are cleared first, so neither the deadline nor the scale debounce can fire a
        // second finish after this one.
        if (handlerSync != null)
            handlerSync.removeCallbacksAndMessages(null);
        if (handlerWeight != null)
            handlerWeight.removeCallbacksAndMessages(null);
        resumeIxsanexDevices();
        if (bluetoothCallback != null) {
            bluetoothCallback.onFailed(new ErrorInfo(String.valueOf(errorCode), errorMessage));
            bluetoothCallback = null;
        }
        // Stopping BLE and removing the listener keeps further device events from reaching this
        // sync. Clearing currentBandType then lets a new sync begin.
        BandManager.getInstance().stopBLEService();
        BandManager.getInstance().setBluetoothChangeListener(null);
        currentBandType = null;
    }


    /**
     * Success counterpart of doCallbackFailed, with the same teardown order. It passes step data
     * for trackers or the weight list for scales, with the other argument null.
     */
    private void doCallbackSuccess(List<ActivityBandData> activityBandData, List<UserWeightData> userWeightData) {
        if (handlerSync != null)
            handlerSync.removeCallbacksAndMessages(null);
        if (handlerWeight != null)
            handlerWeight.removeCallbacksAndMessages(null);
        resumeIxsanexDevices();
        if (bluetoothCallback != null) {
            bluetoothCallback.onSuccess(activityBandData, userWeightData);
            bluetoothCallback = null;
        }
        BandManager.getInstance().stopBLEService();
        BandManager.getInstance().setBluetoothChangeListener(null);
        currentBandType = null;
    }

    @Override
    public void onBluetoohOnOffChange(boolean isBTOn) {

    }

    @Override
    public void onBluetoohConDisconnectChange(BLUETOOH_STATUS status, boolean isScale, String uniqueID) {
        // A connect event flagged as scale while a non-scale type is syncing starts the tracker
        // check by asking for the device ID. Other connect events do nothing here.
        if (status == BLUETOOH_STATUS.CONNECT) {
            if (isScale) {
                if (currentBandType != null && !currentBandType.equals(BAND_TYPE.JSCALE))
                    BandManager.getInstance().getDeviceId();
            }
        } else if (status == BLUETOOH_STATUS.DISCONNECT) {
            // During a scale sync, a disconnect counts as success only when readings were added
            // since the start; the full list is then saved and reported. Any other disconnect
            // fails with 887, including one with no sync running, where there is no callback left
            // to notify.
            if (currentBandType != null && currentBandType.equals(BAND_TYPE.JSCALE)) {
                logger.info("IxsanexModule.log", "Scale Disconnected data " + userWeightDatas.size());
                if (userWeightDatas.size() > savedWeightCount) {
                    IxsanexPreferencesManager.getInstance().setWeightHistoryData(GsonHelper.getInstance().parseToJSONString(userWeightDatas));
                    doCallbackSuccess(null, userWeightDatas);

                } else doCallbackFailed(887, "Disconnected by Scale");

            } else doCallbackFailed(887, "Disconnected by Tracker");
        }
    }

    @Override
    public void onSetDeviceModeCallback(DEVICE_MODE mode, boolean success) {

    }

    @Override
    public void onGetVersionCallback(boolean success, String hardwareVersion, String softwareVersion) {

    }

    @Override
    public void onGetDeviceTimeCallback(boolean success, int year, int month, int day) {
        // Stores the tracker's date in TrackerTimeHelper, then requests step data for the window
        // computed in syncTracker. The result arrives in onStepsCallback.
        if (success) {
            TrackerTimeHelper.getInstance().setDay(day);
            TrackerTimeHelper.getInstance().setMonth(month);
            TrackerTimeHelper.getInstance().setYear(year);
            BandManager.getInstance().getSteps(days, 0L);

        } else {
            doCallbackFailed(886, "Failed to get time from tracker! Please try again Later!");
        }
    }

    @Override
    public void onGetAlarmCallback(List<AlarmItem> mlist, boolean success) {

    }

    @Override
    public void onGetDeviceBatteryStatusCallback(boolean success, int battery) {

    }

    @Override
    public void onGetUserDataCallback(boolean success, ArrayList<String> userData) {

    }

    @Override
    public void onScanResultCallback(boolean success, Set<BLEDevice> bluetoothDevices, boolean isScale) {
        // A scan error fails with 992. An empty set, no running sync, or no suitable device fails
        // with 993.
        if (success) {
            if (bluetoothDevices.size() > 0) {
                if (currentBandType != null) {
                    BLEDevice bleDevice = null;
                    // A scale sync picks the device matching accountID; a tracker sync takes the
                    // nearest device as chosen by BluetoothHelper.
                    if (currentBandType.equals(BAND_TYPE.JSCALE)) {//single scan
                        bleDevice = BluetoothHelper.getInstance().getUserScaleDevice(bluetoothDevices, accountID);
                    } else
                        bleDevice = BluetoothHelper.getInstance().getNearestDevice(bluetoothDevices);

                    if (bleDevice != null) {
                        // Connects through the BLE service if it is already running, otherwise
                        // starts the service with the chosen address.
                        if (BandManager.getInstance().isServiceStarted())
                            BandManager.getInstance().connect(bleDevice.getDevice().getAddress());
                        else
                            BandManager.getInstance().startBLEService(bleDevice.getDevice().getAddress());
                    } else {
                        doCallbackFailed(993, "No devices found");
                    }
                } else doCallbackFailed(993, "No devices found");
            } else {
                doCallbackFailed(993, "No devices found");
            }
        } else {
            doCallbackFailed(992, "Scan failed, please try again");
        }
    }

    @Override
    public void onSetGoalsCallback(boolean success) {

    }

    @Override
    public void onSetAlarmCallback(boolean success) {

    }

    @Override
    public void onSetNotificationCallback(boolean success) {

    }

    @Override
    public void onGetPasswordCallback(boolean success, String value) {

    }

    @Override
    public void onGetRandomNumCallback(boolean success, String number) {
        // Blocks the calling thread for one second before answering with the password and the
        // received number.
        if (success) {
            try {
                Thread.sleep(1 * 1000);
            } catch (Exception ignored) {
            }

            BandManager.getInstance().setVerifyCode(password, number);
        } else {
            doCallbackFailed(991, "Get Random Number Failed!");
        }
    }

    @Override
    public void onConnectUserCallback(boolean success) {
    }

    @Override
    public void onSetUserProfileCallback(boolean success) {
        if (success) {
            // Builds the scale's time offset as the seconds between the fixed base moment set
            // below and now.
            Calendar myCalendar = Calendar.getInstance();
            /**
             * Time offset is counted in seconds from 2010-01-01 so that it fits in an int.
             */
            myCalendar.set(2010, 0, 1, 0, 0, 0);

            Calendar nowCalendar = Calendar.getInstance();

            // Base date in milliseconds
            Long nowTime = myCalendar.getTimeInMillis();

            Long now = Long.valueOf(nowCalendar.getTimeInMillis());

            // Converts the millisecond difference to whole seconds, so 3600500 ms gives 3600.
            // Math.abs keeps the result positive, and intValue keeps the low 32 bits.
            Long result = (Math.abs(now - nowTime) / 1000);
            int timeOffSet = result.intValue();
            try {
                // Pauses the calling thread for 300 ms before sending the offset.
                Thread.sleep(300);
            } catch (Exception ignored) {
            }

            BandManager.getInstance().setTimeOffset(timeOffSet);

        } else {
            doCallbackFailed(991, "Set user profile failed");
        }
    }

    @Override
    public void onSetTimeOffsetCallback(boolean success) {
        // Success needs no action; on failure BandManager.enableDisconnect is called.
        if (success) {
        } else {
            BandManager.getInstance().enableDisconnect();
        }
    }

    @Override
    public void onGetDeviceIdCallback(boolean success, String deviceId) {
        logger.info("IxsanexModule", "onGetDeviceIdCallback " + deviceId);
        if (success) {
            // Compares case-insensitively with the ID given to syncTracker. A match moves on to
            // reading the device time, a mismatch fails with 997, and a failed read fails with
            // 996.
            if (deviceId.equalsIgnoreCase(this.deviceID))
                BandManager.getInstance().getDeviceTime();
            else
                doCallbackFailed(997, "Tracker not matches, Please try again later!");
        } else
            doCallbackFailed(996, "Failed To connect to steps tracker! Please try again later");
    }

    @Override
    public void onGetWeightCallback(boolean success, UserWeightData userWeightData) {
    }


    @Override
    public void onSetUserInfoCallback(boolean success) {
    }

    @Override
    public void onStepsCallback(ArrayList<ActivityBandData> stepsData, boolean success) {
        // A tracker sync ends here, with the step data and null weights.
        if (success)
            doCallbackSuccess(stepsData, null);
        else
            doCallbackFailed(991, "Get steps failed! Please try again later!");
    }

    @Override
    public void onActivityFinishCallback(ACTIVITY_TYPE type, boolean success) {
    }

    @Override
    public void onSleepDataCallback(ArrayList<String> stepsData, boolean success) {
    }

    @Override
    public void onClearActivityDataCallback(boolean success) {
    }

    @Override
    public void onGetBodyMassCallback(final boolean success, UserWeightData userWeightData) {
        // Converts each reading into a record tagged with this sync's device ID and product code.
        // The metabolism field receives GeneralUtil.getBMI of the weight and the stored height.
        UserWeightData weightData = new UserWeightData();
        weightData.setMetabolism(GeneralUtil.getBMI(userWeightData.getWeight(), height.intValue()));
        weightData.setBodyFat(userWeightData.getBodyFat());
        weightData.setBodyWater(userWeightData.getBodyWater());
        weightData.setBoneMass(userWeightData.getBoneWeight());
        weightData.setMuscleMass(userWeightData.getMuscleMass());
        weightData.setDeviceUniqueID(deviceID);
        weightData.setProductCode(productCode);
        weightData.setWeight(userWeightData.getWeight());
        weightData.setWeightUnit(userWeightData.getWeightUnit());
        // The timestamp string is parsed as epoch milliseconds into a Date, then formatted by
        // GeneralUtil.
        weightData.setDate(GeneralUtil.convertDateFormatPhysicalHistory(new Date(Long.parseLong(userWeightData.getTimestamp()))));
        userWeightDatas.add(weightData);

        if (handlerWeight == null)
            handlerWeight = new Handler(Looper.getMainLooper());

        // finish one second after the last reading arrives
        handlerWeight.removeCallbacksAndMessages(null);
        handlerWeight.postDelayed(new Runnable() {
            @Override
            public void run() {
                BandManager.getInstance().stopBLEService();
                // This check counts the whole list, including loaded history, whereas the
                // disconnect path compares against savedWeightCount.
                if (userWeightDatas.size() > 0) {
                    IxsanexPreferencesManager.getInstance().setWeightHistoryData(GsonHelper.getInstance().parseToJSONString(userWeightDatas));
                    doCallbackSuccess(null, userWeightDatas);
                } else
                    doCallbackFailed(887, "Disconnected by Scale");
            }
        }, 1000);
    }
}
