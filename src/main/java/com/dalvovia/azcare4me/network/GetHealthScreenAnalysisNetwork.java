/*
 * Fetches the user's health screen analysis in a background job and posts it on the default
 * EventBus. onRun builds the URL from language, OS and the stored token, blocks for the reply and
 * unwraps it as a BaseObject. Type 1 is parsed into a single HealthScreenResult, while other types
 * and any cancel post HealthScreenEvent.OnGetHealthFailed. Errors are retried only when
 * isRetryableError accepts them.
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
import com.dalvovia.azcare4me.entity.HealthScreenResult;
import com.dalvovia.azcare4me.event.HealthScreenEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetHealthScreenAnalysisNetwork extends BaseNetwork {
    private final int controllerId;

    public GetHealthScreenAnalysisNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new HealthScreenEvent.OnGetHealthFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String getUrl = NetworkURL.getHealthScreenAnalysis(LangUtils.getLang(context), MyMobileInfo.getOS(),
                UserUtil.getToken(context));

        Builders.Any.B ionBuilder = Ion.with(context)
                .load(getUrl)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json");

        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        // Returns without parsing when the job was cancelled during the wait.
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // A null data field means no event of either kind and no handleServerResponse call.
        if (responseObject.getData() != null) {

            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 1) {
                // Data holds one result object, not a list.
                HealthScreenResult healthScreenResult = HealthScreenResult.fromJson(data);

                EventBus.getDefault().post(new HealthScreenEvent.OnGetHealth(healthScreenResult, type));
            } else {
                EventBus.getDefault().post(new HealthScreenEvent.OnGetHealthFailed());
            }

            if (isShowOnServer) {
                // Runs after the event for both outcomes whenever the show flag is set.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // At most two runs; reaching the limit cancels the job and onCancel posts
        // OnGetHealthFailed.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Backoff delay begins at 1000 ms and grows with runCount.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
