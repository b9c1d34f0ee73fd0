/*
 * Queued job that fetches account deletion details for the signed-in user and reports the outcome
 * on the default EventBus. onRun runs on the job queue's thread and blocks on one GET request. A
 * server type of 1 posts a parsed AccountDeletion, any other type posts OnAccountDeletionFailed,
 * and onCancel posts that same failure event. Errors thrown during the run go to
 * shouldReRunOnThrowable, which either schedules a backoff retry or cancels the job.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.AccountDeletion;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetAccountDeletionNetwork extends BaseNetwork {

    public GetAccountDeletionNetwork() {
        // The job waits at least 1000 ms after being added before its first run.
        super(new Params(Priority.MID).delayInMs(1000));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancellation, including running out of retries, is reported as an account deletion failure
        // so listeners stop waiting.
        EventBus.getDefault().post(new ProfileEvent.OnAccountDeletionFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String token = UserUtil.getToken(context);

        // The session token from UserUtil and the fixed application code "AZC" go out as query
        // parameters.
        String url = NetworkURL.SWITCHPLUS_HOST + "/Json/" + "RequestAccountDeletion"
                + "?token=" + token + "&applicationCode=" + "AZC";

        // get() blocks until the reply arrives or the 60000 ms timeout (1 × 60 × 1000) fails it;
        // any exception thrown here ends onRun and is passed to shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // A cancellation that lands during the request discards the reply, and this path posts
        // nothing because onCancel posts the failure event.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        // With no data in the envelope, no event is posted and no dialog handling runs.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            // Only type 1 counts as success, and only then is data parsed as AccountDeletion.
            if (type == 1) {
                AccountDeletion event = AccountDeletion.fromJson(data);
                EventBus.getDefault().post(new ProfileEvent.OnAccountDeletion(event, type));
            }else {
                EventBus.getDefault().post(new ProfileEvent.OnAccountDeletionFailed());
            }
            // Runs on success and failure alike whenever the server's show flag is set.
            if (isShowDialog) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Errors accepted by isRetryableError back off exponentially from 1000 ms; any other error
        // cancels the job and so reaches onCancel.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // The job runs at most twice, so a retryable error gets one retry before onCancel is
        // called.
        return 2;
    }
}
