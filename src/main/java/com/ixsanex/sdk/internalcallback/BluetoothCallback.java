/*
 * Internal callback for a Bluetooth sync, which on success hands back band activity records and
 * scale weight records together in a single call.
 */
package com.ixsanex.sdk.internalcallback;

import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

public interface BluetoothCallback {

    void onSuccess(List<ActivityBandData> bandDataList, List<UserWeightData> weightDataList);
    void onFailed(ErrorInfo errorInfo);

}
