/*
 * Queued job that calls the RequestAccountDeletionYes endpoint for the signed-in user and reports
 * the result on the default EventBus. onRun blocks on one GET request. When the server returns
 * type 1, the raw data string is posted in OnAccountDeletionYes; otherwise
 * OnAccountDeletionYesFailed is posted, and onCancel posts that same failure event. Retryable
 * errors back off from 1000 ms, and other errors cancel the job.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetAccountDeletionYesNetwork extends BaseNetwork {

    public GetAccountDeletionYesNetwork() {
        // Start delay of at least 1000 ms after the job is added.
        super(new Params(Priority.MID).delayInMs(1000));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancellation is reported as a failed deletion request so the screen can leave its waiting
        // state.
        EventBus.getDefault().post(new ProfileEvent.OnAccountDeletionYesFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String token = UserUtil.getToken(context);

        // The query has the same shape as the account deletion request: token plus application
        // code "AZC", with only the endpoint name differing.
        String url = NetworkURL.SWITCHPLUS_HOST + "/Json/" + "RequestAccountDeletionYes"
                + "?token=" + token + "&applicationCode=" + "AZC";

        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // The reply is dropped if the job was cancelled while the request was in flight.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            // The data string is passed on unparsed; the account deletion request parses its data
            // into AccountDeletion instead.
            if (type == 1) {
                EventBus.getDefault().post(new ProfileEvent.OnAccountDeletionYes(data, type));
            }else {
                EventBus.getDefault().post(new ProfileEvent.OnAccountDeletionYesFailed());
            }
            // Dialog handling depends only on the show flag, not on whether type was 1.
            if (isShowDialog) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // With runCount 1, the backoff delay before the retry is 1000 ms.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // Two runs at most; a second failure cancels the job and posts the failure event.
        return 2;
    }
}
