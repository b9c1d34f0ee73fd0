/*
 * Receives the outcome of a device lookup: the list of IxsanexDevice entries, or an ErrorInfo on
 * failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.IxsanexDevice;
import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

public interface DeviceCallback {

    void onSuccess(List<IxsanexDevice> ixsanexDevices);
    void onFailed(ErrorInfo errorInfo);

}
