/*
 * Holds scale sync options. Every field is boxed so it can stay null when unset, which lets a
 * caller tell a missing value from false or zero. Unboxing a null getter result into a primitive
 * throws NullPointerException, so readers should check for null first.
 */
package com.ixsanex.sdk.internalmodel;

public class ScaleSettings {

    /**
     * Whether to go on with the next step when a sync fails; null means unset.
     */
    private Boolean continueIfSyncFailed;
    /**
     * Minimum received signal strength a device must reach; RSSI values are usually negative, so a
     * larger number is a stricter limit.
     */
    private Integer minRssi;
    private Boolean needToSyncWithDevice;
    private Boolean needToSyncWithServer;
    /**
     * Same boxed type as the sync timeouts in Config, but not linked to them.
     */
    private Double syncTimeout;

    public Boolean getContinueIfSyncFailed() {
        return continueIfSyncFailed;
    }

    public Integer getMinRssi() {
        return minRssi;
    }

    public Boolean getNeedToSyncWithDevice() {
        return needToSyncWithDevice;
    }

    public Boolean getNeedToSyncWithServer() {
        return needToSyncWithServer;
    }

    public Double getSyncTimeout() {
        return syncTimeout;
    }

    public void setContinueIfSyncFailed(Boolean continueIfSyncFailed) {
        this.continueIfSyncFailed = continueIfSyncFailed;
    }

    public void setMinRssi(Integer minRssi) {
        this.minRssi = minRssi;
    }

    public void setNeedToSyncWithDevice(Boolean needToSyncWithDevice) {
        this.needToSyncWithDevice = needToSyncWithDevice;
    }

    public void setNeedToSyncWithServer(Boolean needToSyncWithServer) {
        this.needToSyncWithServer = needToSyncWithServer;
    }

    public void setSyncTimeout(Double syncTimeout) {
        this.syncTimeout = syncTimeout;
    }
}
