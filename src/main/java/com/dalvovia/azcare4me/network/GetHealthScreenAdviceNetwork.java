/*
 * Fetches health screen advice for the id given to the constructor, in a background job, and posts
 * the outcome on the default EventBus. onRun builds the URL from language, OS, the stored token
 * and that id, blocks for the reply and unwraps it as a BaseObject. Type 1 posts a
 * HealthScreenAdvice list. Other types and every cancel post HealthScreenEvent.OnGetAdviceFailed.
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
import com.dalvovia.azcare4me.entity.HealthScreenAdvice;
import com.dalvovia.azcare4me.event.HealthScreenEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetHealthScreenAdviceNetwork extends BaseNetwork {
    private final int controllerId;
    /**
     * Long id appended to the advice URL; it is sent as given without local checks.
     */
    private final long id;

    public GetHealthScreenAdviceNetwork(int controllerId, long id) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.id = id;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Reached on any cancel, including a non-retryable error or the two-run limit, so
        // listeners get a failure for every cancel.
        EventBus.getDefault().post(new HealthScreenEvent.OnGetAdviceFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String getUrl = NetworkURL.getHealthScreenAdvice(LangUtils.getLang(context), MyMobileInfo.getOS(),
                UserUtil.getToken(context), id);

        Builders.Any.B ionBuilder = Ion.with(context)
                .load(getUrl)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json");

        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        // Cancelled during the request: stop before parsing so no advice list is posted.
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // Null data posts neither advice nor failure and skips handleServerResponse.
        if (responseObject.getData() != null) {

            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 1) {
                ArrayList<HealthScreenAdvice> list = HealthScreenAdvice.toList(data);

                EventBus.getDefault().post(new HealthScreenEvent.OnGetAdvice(list, type));
            } else {
                EventBus.getDefault().post(new HealthScreenEvent.OnGetAdviceFailed());
            }

            if (isShowOnServer) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Retryable errors are retried with exponential backoff from a 1000 ms base.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
