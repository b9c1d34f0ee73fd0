/*
 * Reports how a logout ended: success, or failure with an ErrorInfo.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface LogoutCallback {

    void onLogoutSuccess();
    void onLogoutFailed(ErrorInfo errorInfo);
}
