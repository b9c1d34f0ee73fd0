/*
 * Receives the outcome of an all-day heart rate request: the list of readings, or an ErrorInfo on
 * failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.AllDayHeartRate;
import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

public interface AllDayHeartRateCallback {

    void onSuccess(List<AllDayHeartRate> heartRate);
    void onFailed(ErrorInfo errorInfo);

}
