/*
 * Stand-in for the band SDK's Bluetooth driver (a device driver, not rebuilt): one band or scale
 * found by a scan, with its signal strength and, for a scale, the account of the user it holds.
 */
package com.ixsanex.sdk.ble;

import android.bluetooth.BluetoothDevice;

public class BLEDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final String accountID;

    public BLEDevice(BluetoothDevice device, int rssi, String accountID) {
        this.device = device;
        this.rssi = rssi;
        this.accountID = accountID;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    int getRssi() {
        return rssi;
    }

    String getAccountID() {
        return accountID;
    }
}
