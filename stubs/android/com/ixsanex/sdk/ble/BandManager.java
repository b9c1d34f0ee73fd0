/*
 * Stand-in for the band SDK's Bluetooth driver and the bands it talks to (a device, not rebuilt).
 * It knows the bands "in range" that putInRange adds, each with the ID it reports and the days of
 * activity it holds, and answers the SDK's commands through the BluetoothChangeListener the way the
 * driver does, on the main thread: a scan reports the bands in range, connect reports the
 * connection, then device ID, device time and steps. No scale is ever in range.
 */
package com.ixsanex.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.listener.BluetoothChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BandManager {

    public enum BAND_TYPE {
        JSCALE, JStyle
    }

    public enum BLUETOOH_STATUS {
        CONNECT, DISCONNECT
    }

    public enum DEVICE_MODE {
    }

    public enum ACTIVITY_TYPE {
    }

    private static final BandManager instance = new BandManager();

    public boolean isNormalMode;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Band> bandsInRange = new LinkedHashMap<>();
    private BluetoothChangeListener listener;
    private Band connectedBand;
    private boolean serviceStarted;

    public static BandManager getInstance() {
        return instance;
    }

    private BandManager() {
    }

    /**
     * Brings a band into range: its MAC address, the device ID it reports, its signal strength and
     * the days of activity it holds.
     */
    public synchronized void putInRange(String macAddress, String deviceId, int rssi, List<ActivityBandData> days) {
        bandsInRange.put(macAddress, new Band(macAddress, deviceId, rssi, new ArrayList<>(days)));
    }

    /**
     * Takes every band out of range.
     */
    public synchronized void clearRange() {
        bandsInRange.clear();
    }

    public synchronized void setBluetoothChangeListener(BluetoothChangeListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isServiceStarted() {
        return serviceStarted;
    }

    /**
     * Reports the bands in range, or a failed scan when the phone has no Bluetooth adapter.
     */
    public synchronized void scanDevices(long scanTime, long scanPeriod, BAND_TYPE type) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final Set<BLEDevice> found = new HashSet<>();
        if (adapter != null) {
            for (Band band : bandsInRange.values()) {
                found.add(new BLEDevice(adapter.getRemoteDevice(band.macAddress), band.rssi, null));
            }
        }
        final boolean success = adapter != null;
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onScanResultCallback(success, found, true);
            }
        });
    }

    public synchronized void startBLEService(String macAddress) {
        serviceStarted = true;
        connect(macAddress);
    }

    public synchronized void stopBLEService() {
        serviceStarted = false;
        connectedBand = null;
    }

    public synchronized void connect(final String macAddress) {
        connectedBand = bandsInRange.get(macAddress);
        final boolean connected = connectedBand != null;
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onBluetoohConDisconnectChange(connected ? BLUETOOH_STATUS.CONNECT : BLUETOOH_STATUS.DISCONNECT, connected, macAddress);
            }
        });
    }

    public synchronized void getDeviceId() {
        final Band band = connectedBand;
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onGetDeviceIdCallback(band != null, band != null ? band.deviceId : null);
            }
        });
    }

    /**
     * Reports the band's clock, which keeps the phone's date, in the listener's order: month, day,
     * year.
     */
    public synchronized void getDeviceTime() {
        final boolean connected = connectedBand != null;
        final Calendar now = Calendar.getInstance();
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onGetDeviceTimeCallback(connected, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.YEAR));
            }
        });
    }

    /**
     * Reports the days the band holds from the last given number of days, today included.
     */
    public synchronized void getSteps(int days, long interval) {
        final Band band = connectedBand;
        final ArrayList<ActivityBandData> result = new ArrayList<>();
        if (band != null) {
            Calendar first = Calendar.getInstance();
            first.add(Calendar.DATE, -(days - 1));
            String firstDate = new ActivityBandData(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, first.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0).getDate();
            for (ActivityBandData day : band.days) {
                if (day.getDate().compareTo(firstDate) >= 0) {
                    result.add(day);
                }
            }
        }
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onStepsCallback(result, band != null);
            }
        });
    }

    public synchronized void setVerifyCode(String password, String randomNumber) {
        final boolean connected = connectedBand != null;
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onSetUserProfileCallback(connected);
            }
        });
    }

    public synchronized void setTimeOffset(int timeOffset) {
        final boolean connected = connectedBand != null;
        notifyListener(new Notice() {
            @Override
            public void send(BluetoothChangeListener listener) {
                listener.onSetTimeOffsetCallback(connected);
            }
        });
    }

    /**
     * Lets the band drop the connection, which it then reports.
     */
    public synchronized void enableDisconnect() {
        final Band band = connectedBand;
        connectedBand = null;
        if (band != null) {
            notifyListener(new Notice() {
                @Override
                public void send(BluetoothChangeListener listener) {
                    listener.onBluetoohConDisconnectChange(BLUETOOH_STATUS.DISCONNECT, false, band.macAddress);
                }
            });
        }
    }

    /**
     * Delivers a reply on the main thread to the listener set at that time, as the driver's replies
     * arrive after the command returned.
     */
    private void notifyListener(final Notice notice) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BluetoothChangeListener current;
                synchronized (BandManager.this) {
                    current = listener;
                }
                if (current != null) {
                    notice.send(current);
                }
            }
        });
    }

    private interface Notice {
        void send(BluetoothChangeListener listener);
    }

    private static class Band {
        final String macAddress;
        final String deviceId;
        final int rssi;
        final List<ActivityBandData> days;

        Band(String macAddress, String deviceId, int rssi, List<ActivityBandData> days) {
            this.macAddress = macAddress;
            this.deviceId = deviceId;
            this.rssi = rssi;
            this.days = days;
        }
    }
}
