/*
 * Fetches the intake-frequency list for the current language and login token as a background job,
 * and reports the outcome on the default EventBus. onRun builds the URL and waits for a GET with a
 * 60-second timeout. Unless the job was cancelled meanwhile, it unwraps the BaseObject envelope. A
 * type of 1 turns the data string into IntakeFrequency items for OnIntakeFrequency, and any other
 * type posts OnIntakeFrequencyFailed. Failed runs are retried with backoff only when
 * isRetryableError accepts the throwable.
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
import com.dalvovia.azcare4me.entity.IntakeFrequency;
import com.dalvovia.azcare4me.event.IntakeFrequencyEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 取得服藥頻率
 */

public class GetIntakeFrequencyNetwork extends BaseNetwork {

    private final int controllerId;

    public GetIntakeFrequencyNetwork(int id) {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor; its meaning is
        // defined there.
        super(SharedCalls.networkParams(1000));
        this.controllerId = id;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String token = UserUtil.getToken(context);
        String url = NetworkURL.getFrequencyofIntake(language, token);

        // The request has no body, so Content-Length is sent as 0. The returned value is cast
        // straight to an Ion Response, whose result is then read as the reply text.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        // A job cancelled while the request was in flight stops here, so it parses nothing and
        // posts no event.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // A null data field skips both events and handleServerResponse, so listeners hear nothing
        // from this run.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                ArrayList<IntakeFrequency> intakeFrequencyList = IntakeFrequency.toList(data);
                EventBus.getDefault().post(new IntakeFrequencyEvent.OnIntakeFrequency(type, intakeFrequencyList));
            } else {
                EventBus.getDefault().post(new IntakeFrequencyEvent.OnIntakeFrequencyFailed());
            }

            // handleServerResponse runs after the success or failure event is posted, and only
            // when the server sets the show flag.
            if (isShow) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // The job queue stops rerunning once the run count reaches this limit, so a failing job
        // runs at most twice.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts at 1000 ms and doubles per run: after run 1 the wait is 1000 ms, after
        // run 2 it would be 2000 ms. A throwable that isRetryableError rejects cancels the job at
        // once.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }
}
