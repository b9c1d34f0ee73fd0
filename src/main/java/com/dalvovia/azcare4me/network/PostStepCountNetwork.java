/*
 * Uploads a step-count payload string to the step count endpoint as a multipart POST, tagged with
 * language, mobile OS, token and the tracker provider. On a type 1 reply it records the current
 * time through TrackerUtil.setLastPostStep before posting TrackerEvent.OnUpdate. Other types and
 * cancellation post TrackerEvent.OnUpdateFailed. Errors that isRetryableError accepts get one
 * retry after a 1000 ms backoff.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class PostStepCountNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * The outgoing payload, passed through toByte for the json part. The local variable named data
     * in onRun is a different value: it holds the server's reply data.
     */
    private final String data;

    public PostStepCountNetwork(int controllerId, String data) {
        super(
                SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.data = data;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postStepCount();

        // The device part carries whatever TrackerUtil.getTrackerProvider returns for this
        // context.
        Response<String> response = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("device", TrackerUtil.getTrackerProvider(context))
                .setMultipartParameter("json", toByte(this.data)));

        // Stops a cancelled job before it parses the reply or updates the last-post time; onCancel
        // reports the failure.
        if (isCancelled())
            return;

        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        // With null reply data, neither the last-post time nor any event is touched.
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();
            if (type == 1) {
                // The time is stored before the event is posted, so a listener that reads it on
                // OnUpdate sees the new value. It is stored only on type 1, so failed posts leave
                // the previous time in place.
                TrackerUtil.setLastPostStep(context, DateTime.now());
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(data, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }
            // This runs whenever isShow is true, whether the reply is a success or a failure.
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
