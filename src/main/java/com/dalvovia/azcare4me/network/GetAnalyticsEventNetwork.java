/*
 * Queued job that sends an analytics event string to the server as a multipart POST. Unlike the
 * GET jobs, it posts nothing on the EventBus, either after the reply or on cancellation. Errors
 * thrown by the blocking request are retried with backoff or cancel the job.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

public class GetAnalyticsEventNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Sent as the "events" multipart field.
     */
    private final String eventType;

    public GetAnalyticsEventNetwork(int controllerId, String eventType) {
        // Runs no sooner than 1000 ms after being added.
        super(new Params(Priority.MID).delayInMs(1000));
        this.controllerId = controllerId;
        this.eventType = eventType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Only the base class handling runs here; no failure event is posted.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String url = NetworkURL.postAnalyticsEvent();

        // Language, OS, token and event go as multipart form fields; this request sets no explicit
        // timeout or Content-Type header.
        Response<String> response = Ion.with(context).load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("events", eventType)
                .asString().withResponse().get();

        // If the job was cancelled during the request, the reply is not parsed.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        baseObject.isShow();
        if (baseObject.getData() != null) {
            baseObject.getData();
            baseObject.getType();
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Retryable errors wait 1000 ms before the second run; any other error cancels the job.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // The job runs at most twice, then onCancel is called.
        return 2;
    }
}
