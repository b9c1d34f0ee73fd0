/*
 * Receives the outcome of a weight history request: the list of WeightData, or an ErrorInfo on
 * failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.WeightData;

import java.util.List;

public interface WeightHistoryCallback {

    void onSuccess(List<WeightData> weights);
    void onFailed(ErrorInfo errorInfo);

}
