/*
 * Receives the outcome of a request that returns one GeneralResponse, or an ErrorInfo on failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;

public interface BaseCallback {

    void onRequestSuccess(GeneralResponse response);
    void onRequestFailed(ErrorInfo errorInfo);

}
