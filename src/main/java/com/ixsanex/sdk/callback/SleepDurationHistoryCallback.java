/*
 * Receives the outcome of a sleep duration history request: the list of SleepDuration entries, or
 * an ErrorInfo on failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.SleepDuration;

import java.util.List;

public interface SleepDurationHistoryCallback {

    void onSuccess(List<SleepDuration> sleepDurations);
    void onFailed(ErrorInfo errorInfo);

}
