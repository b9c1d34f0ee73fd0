/*
 * Stand-in for the band SDK's Bluetooth driver (a device driver, not rebuilt): picks the device to
 * connect to from a scan result.
 */
package com.ixsanex.sdk.ble;

import java.util.Set;

public class BluetoothHelper {
    private static final BluetoothHelper instance = new BluetoothHelper();

    public static BluetoothHelper getInstance() {
        return instance;
    }

    private BluetoothHelper() {
    }

    /**
     * The device with the strongest signal, or null for an empty set.
     */
    public BLEDevice getNearestDevice(Set<BLEDevice> devices) {
        BLEDevice nearest = null;
        for (BLEDevice device : devices) {
            if (nearest == null || device.getRssi() > nearest.getRssi()) {
                nearest = device;
            }
        }
        return nearest;
    }

    /**
     * The nearest scale that holds the given account, or null when none does.
     */
    public BLEDevice getUserScaleDevice(Set<BLEDevice> devices, String accountID) {
        BLEDevice nearest = null;
        for (BLEDevice device : devices) {
            if (accountID != null && accountID.equals(device.getAccountID())
                    && (nearest == null || device.getRssi() > nearest.getRssi())) {
                nearest = device;
            }
        }
        return nearest;
    }
}
