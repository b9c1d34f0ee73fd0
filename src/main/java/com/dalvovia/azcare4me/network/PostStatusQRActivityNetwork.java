/*
 * Posts a new status for an activity, together with an optional QR code, as a multipart request,
 * and reports the reply on the EventBus. onRun adds the language, mobile OS and token parts,
 * parses the reply into a BaseObject, and posts ActivityEvent.OnUpdate with the data string on
 * type 1, or OnUpdateFailed otherwise. onCancel posts OnUpdateFailed too. The retry policy gives
 * one backed-off retry for errors that isRetryableError accepts.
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
import com.dalvovia.azcare4me.event.ActivityEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostStatusQRActivityNetwork extends BaseNetwork {

    private final String status;
    private final String qrCode;
    private int activityId;

    /**
     * The controllerId argument is accepted but not stored. qrCode may be null and is passed to
     * the QRCode part as given.
     */
    public PostStatusQRActivityNetwork(int controllerId, int activityId, String status, @Nullable String qrCode) {
        super(
                SharedCalls.networkParams(1000));
        this.activityId = activityId;
        this.status = status;
        this.qrCode = qrCode;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postStatusQrActivity();

        // activityId is sent as its decimal string, so 42 becomes "42".
        Response<String> response = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("activityId", String.valueOf(this.activityId))
                .setMultipartParameter("status", this.status)
                .setMultipartParameter("QRCode", this.qrCode));

        // A job cancelled while the request ran returns without posting; onCancel posts its
        // failure event instead.
        if (isCancelled())
            return;

        // If data is null, no event is posted and no handler is called. Type 1 posts OnUpdate with
        // the raw data, and any other type posts OnUpdateFailed.
        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();
            if (type == 1) {
                EventBus.getDefault().post(new ActivityEvent.OnUpdate(data, type));
            } else {
                EventBus.getDefault().post(new ActivityEvent.OnUpdateFailed());
            }
            // Runs for any type whenever isShow is true, using handleServerResponse.
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new ActivityEvent.OnUpdateFailed());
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
