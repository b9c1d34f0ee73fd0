/*
 * Fetches a URL supplied by the caller as a background job and posts the parsed reply as
 * UrlEvent.OnSent, whatever its type. A cancellation, including one after a non-retryable error or
 * the last allowed run, posts UrlEvent.OnSentFailed after the base ExceptionEvent.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class CallURLNetwork extends BaseNetwork {

    private final int controllerId;
    private final String url;

    public CallURLNetwork(int controllerId, String url) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.url = url;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        // The caller's url is loaded as it is, as a GET with the 60 second MAX_TIMEOUT; no
        // parameters are added.
        Builders.Any.B ionRequest = Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> future = ionRequest.asString().withResponse();
        Response<String> response = future.get();

        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        String serverData = baseObject.getData();
        int serverType = baseObject.getType();

        // There is no null check or type test here: OnSent is posted even when the data is null or
        // the type is zero or negative, so subscribers must inspect the type themselves.
        EventBus.getDefault().post(new UrlEvent.OnSent(serverData, serverType));

        if (isShow) {
            // Runs after OnSent, so subscribers get the raw reply before any ExceptionEvent; null
            // data posts nothing there.
            handleServerResponse(baseObject.getData(), serverType);
        }
        return;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new UrlEvent.OnSentFailed());
    }
}
