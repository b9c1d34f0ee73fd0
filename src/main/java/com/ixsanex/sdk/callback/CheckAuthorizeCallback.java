/*
 * Reports whether an authorization check passed, with an ErrorInfo when it did not.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface CheckAuthorizeCallback {

    void onAuthorizationSuccess();
    void onAuthorizationFailed(ErrorInfo errorInfo);

}
