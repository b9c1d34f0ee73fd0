/*
 * Fetches intake frequency by specific days in a background job and posts the list on the default
 * EventBus. The URL carries language and the stored token, and the request is an explicit GET with
 * Content-Length 0. The reply is unwrapped as a BaseObject; type 1 yields an IntakeFrequencyDay
 * list, posted with the type first, and other types post OnIntakeFrequencyDayFailed. onCancel
 * posts nothing, so a cancelled job sends no event.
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
import com.dalvovia.azcare4me.entity.IntakeFrequencyDay;
import com.dalvovia.azcare4me.event.IntakeFrequencyDayEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetIntakeFrequencyDayNetwork extends BaseNetwork {
    private final int controllerId;

    public GetIntakeFrequencyDayNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;

    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // Holds the intake frequency URL, built from language and token with no OS value.
        String reportCareFamilyURL = NetworkURL.getFrequencyofIntakebySpecificDays(LangUtils.getLang(context),
                UserUtil.getToken(context));

        Builders.Any.B ionBuilder = Ion.with(context)
                .load("GET", reportCareFamilyURL)
                .setTimeout(60 * 1000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json");

        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        // Stops without parsing if the job was cancelled while the request ran.
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // When data is null the run ends with no event and no handleServerResponse.
        if (responseObject.getData() != null) {

            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 1) {
                ArrayList<IntakeFrequencyDay> intakeFrequencyDays = IntakeFrequencyDay.toList(data);

                // Argument order here is type then list.
                EventBus.getDefault().post(new IntakeFrequencyDayEvent.OnIntakeFrequencyDay(type, intakeFrequencyDays));
            } else {
                EventBus.getDefault().post(new IntakeFrequencyDayEvent.OnIntakeFrequencyDayFailed());
            }

            if (isShowOnServer) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most; because onCancel posts nothing, running out of retries produces no
        // failure event.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Backoff starts at 1000 ms and grows with each run.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
