/*
 * Generic form of the list callbacks: a typed list on success, or an ErrorInfo.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

public interface DataCallback<T> {

    void onSuccess(List<T> response);
    void onFailed(ErrorInfo errorInfo);

}
