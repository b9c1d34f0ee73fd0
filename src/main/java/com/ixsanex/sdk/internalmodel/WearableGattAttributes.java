/*
 * Holds the string UUIDs of two GATT layouts, each a service with a write characteristic and a
 * notify characteristic, plus the standard client characteristic configuration descriptor that is
 * written to turn notifications on. All values use the Bluetooth base UUID form.
 */
package com.ixsanex.sdk.internalmodel;

/**
 * UUIDs of the wearable's GATT services and characteristics.
 */
public class WearableGattAttributes {

    /**
     * Fields are not final, so any code can replace a UUID at runtime.
     */
    public static String WEARABLE_SERVICE = "0000ffc0-0000-1000-8000-00805f9b34fb";
    public static String WEARABLE_WRITE = "0000ffc1-0000-1000-8000-00805f9b34fb";
    public static String WEARABLE_NOTIFY = "0000ffc2-0000-1000-8000-00805f9b34fb";

    /**
     * Second layout: the same service, write and notify pattern under other short UUIDs.
     */
    public static String WEARABLE_JSTYLE_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String WEARABLE_JSTYLE_WRITE = "0000fff6-0000-1000-8000-00805f9b34fb";
    public static String WEARABLE_JSTYLE_NOTIFY = "0000fff7-0000-1000-8000-00805f9b34fb";

    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

}
