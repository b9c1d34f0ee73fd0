/*
 * Reports how a login ended; cancellation is its own outcome, separate from a failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface LoginCallback {

    void onLoginSuccess();
    void onLoginFailed(ErrorInfo error);
    void onLoginCancelled();

}
