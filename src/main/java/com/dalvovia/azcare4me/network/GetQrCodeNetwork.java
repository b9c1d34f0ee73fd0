/*
 * Fetches, as a queued job, the QR code for one activity and posts it on the default EventBus. The
 * URL carries language, OS, token and activityId. On type 1 the raw data string is posted in
 * ActivityEvent.OnUpdate without further parsing. Other types, as well as cancellation, post
 * ActivityEvent.OnUpdateFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ActivityEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetQrCodeNetwork extends BaseNetwork {
    private final int controllerId;
    private final int activityId;

    public GetQrCodeNetwork(int controllerId, int activityId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.activityId = activityId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        String url = NetworkURL.getQrCode(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), activityId);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // Cancelled jobs return before parsing, so the failure event then comes only from
        // onCancel.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data posts neither OnUpdate nor OnUpdateFailed.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                // The event carries the data text as received, so any further parsing of it is
                // left to the listener.
                EventBus.getDefault().post(new ActivityEvent.OnUpdate(message, responseCode));
            } else {
                EventBus.getDefault().post(new ActivityEvent.OnUpdateFailed());
            }

            // The same message goes to handleServerResponse after the event, whenever the show
            // flag is set.
            if (isShow) {
                BaseNetwork.handleServerResponse(message, responseCode);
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
        // Retryable errors back off from a 1000 ms base that grows with runCount. Other errors
        // cancel the job and so reach onCancel.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Allows at most two runs, so one retry.
        return 2;
    }
}
