/*
 * Uploads a caller-supplied JSON string to the URL from NetworkURL.postIxdadexBP as a queued
 * background job and reports the result through TrackerEvent. The request is a multipart POST
 * carrying language, OS, token and the JSON converted by toByte. A reply whose data is not null
 * posts OnUpdate with the raw data and type when the type is 1, and OnUpdateFailed otherwise.
 * Cancellation also posts OnUpdateFailed, so listeners hear of a job that gives up.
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
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostIxdadexBloodPressureNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Kept as given and converted by toByte only when onRun builds the request.
     */
    private final String json;

    public PostIxdadexBloodPressureNetwork(int controllerId, String json) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.json = json;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        final String url = NetworkURL.postIxdadexBP();
        // Each setMultipartParameter adds one form field, and the server reads the fields by these
        // names, so renaming one changes what is sent.
        Response<String> result = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("json", toByte(this.json))
                .asString()
                .withResponse()
                .get();
        // The request blocks, so cancellation may arrive during it; returning drops the reply, and
        // onCancel posts the failure event.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // With null data the job ends without any TrackerEvent from this reply.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                // The raw data string is forwarded unparsed, together with the type.
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(data, code));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }
            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posting the failure here covers both an explicit cancel and a retry constraint that
        // gives up, so the screen is not left waiting.
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors wait 1000 ms doubled per run; any other error cancels, which runs
        // onCancel above.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // The job runs at most twice, so at most one retry follows a failure.
        return 2;
    }
}
