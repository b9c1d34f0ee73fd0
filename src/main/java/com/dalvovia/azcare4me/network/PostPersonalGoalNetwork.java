/*
 * Uploads a caller-supplied JSON string, converted by toByte, as the json field of a multipart
 * POST with language, OS and token fields, running as a queued background job. The outcome goes
 * out through ProfileEvent: OnGoalUpdate with the raw data and type when a reply with non-null
 * data has type 1, and OnGoalUpdateeFailed for any other type or for cancellation. A reply with
 * null data posts nothing.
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
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostPersonalGoalNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Holds the request JSON; onRun uses this.data to reach it because a local of the same name
     * later holds the reply data.
     */
    private final String data;

    public PostPersonalGoalNetwork(int controllerId, String json) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.data = json;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        final String url = NetworkURL.postPersonalGoal();
        Response<String> result = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("json", toByte(this.data))
                .asString()
                .withResponse()
                .get();
        // A cancel that arrives during the blocking call returns here, and onCancel supplies the
        // failure event.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        if (object.getData() != null) {
            // From here on the plain name data means the reply's data, not the request JSON held
            // in the field.
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                // Success forwards the reply data unparsed, with its type.
                EventBus.getDefault().post(new ProfileEvent.OnGoalUpdate(data, code));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnGoalUpdateeFailed());
            }

            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Also runs when the retry constraint gives up, so listeners get a failure event whenever
        // the job stops without a result.
        EventBus.getDefault().post(new ProfileEvent.OnGoalUpdateeFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts at 1000 ms and doubles per run; non-retryable errors cancel right away.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, one retry.
        return 2;
    }
}
