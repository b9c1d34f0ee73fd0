/*
 * Runs as a queued background job that sends one POST to the initiate-challenge URL and turns the
 * reply into EventBus events for the QR-scan flow. onRun blocks on the Ion request, returns
 * quietly if the job was cancelled meanwhile, then parses the body as a BaseObject, and only a
 * non-null data field leads to an event. A type of 1 carries the parsed InitiateChallenge in a
 * success event and any other type posts the failure event. A cancelled job posts that same
 * failure event.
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
import com.dalvovia.azcare4me.entity.SignUp.InitiateChallenge;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;

import org.greenrobot.eventbus.EventBus;

public class PostInitiateChallengeNetwork extends BaseNetwork {

    private final int controllerId;

    public PostInitiateChallengeNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        final String url = NetworkURL.postInitiateChallenge();
        Response<String> result = Ion.with(context)
                .load("POST", url).setMultipartParameter("", "")
                .asString().withResponse().get();
        // The request blocks, so the job may have been cancelled while it waited; returning here
        // drops the reply and posts no event for it.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // When data is null nothing is posted or shown, so listeners waiting for either event
        // receive neither.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                final InitiateChallenge initiateChallenge = InitiateChallenge.fromJson(data);
                EventBus.getDefault().post(new ScanQrEvent.OnGetInitiateChallenge(initiateChallenge, code));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetInitiateChallengeFailed());
            }
            // isShow is read before the branch and applies to both outcomes, so
            // handleServerResponse runs after the event whichever type came back.
            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetInitiateChallengeFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Errors that isRetryableError rejects cancel the job at once, which runs onCancel and
        // posts the failure event. Other errors wait 1000 ms doubled per run, so run 1 waits 1000
        // ms and run 2 would wait 2000 ms.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // The queue stops after two runs, so with the backoff above there is a single retry after
        // about 1000 ms.
        return 2;
    }
}
