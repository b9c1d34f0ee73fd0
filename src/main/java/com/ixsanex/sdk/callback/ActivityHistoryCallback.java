/*
 * Receives the outcome of a daily activity history request: the list of days on success, or an
 * ErrorInfo on failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

public interface ActivityHistoryCallback {

    void onSuccess(List<DailyActivity> dailyActivity);
    void onFailed(ErrorInfo errorInfo);

}
