/*
 * Internal callback that only signals whether fetching developer settings worked, with an
 * ErrorInfo on failure.
 */
package com.ixsanex.sdk.internalcallback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface GetDeveloperCallback {

    void onSuccess();
    void onFailed(ErrorInfo errorInfo);

}
