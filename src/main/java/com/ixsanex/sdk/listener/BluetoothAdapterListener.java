package com.ixsanex.sdk.listener;

/**
 * Callback used when Bluetooth is already on, so the caller can go ahead without waiting for it to
 * be enabled.
 */
public interface BluetoothAdapterListener {

    /**
     * Execute this method if bluetooth already enabled
     */
    void onEnabled();
}
