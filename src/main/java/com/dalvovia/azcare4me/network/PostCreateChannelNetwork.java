/*
 * Opens a chat channel in three steps. A POST with basic authentication creates the channel under
 * a UniqueName built from clinic and member ids, then Twilio.toData parses the JSON reply. The
 * result is posted with the clinic id and name. Request errors are rethrown so the retry rules
 * choose backoff or cancel, and a cancelled run ends in onCancel's failure event.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.Twilio;
import com.dalvovia.azcare4me.event.ChannelRegistrationEvent;
import com.dalvovia.azcare4me.event.TwilioEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that creates a chat channel for this member and clinic, and posts ChannelCreation with the
 * parsed result, or ChannelRegistrationEvent.OnChannelRegisterFailed when there is none.
 */
public class PostCreateChannelNetwork extends BaseNetwork {

    private final String clinicID;
    private final String clinicName;

    public PostCreateChannelNetwork(String clinicID, String clinicName) {
        super(SharedCalls.networkParams(1000));
        this.clinicID = clinicID;
        this.clinicName = clinicName;
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postCreateChannel();
        // UniqueName is the clinic id, a hyphen, and the member id: clinic "12" and member "345"
        // give "12-345", so the same pair always yields the same name.
        Response<JsonObject> jsonObjectResponse = Ion.with(context)
                .load("POST", url)
                .setTimeout(60000)
                .basicAuthentication("YOUR_ACCOUNT_SID", "YOUR_AUTH_TOKEN")
                .setMultipartParameter("UniqueName", clinicID + "-" + UserUtil.getMemberId(getApplicationContext()))
                .asJsonObject()
                .withResponse()
                .get();
        // A cancelled run posts nothing here; onCancel sends the failure event.
        if (isCancelled()) return;
        // The check comes before getResult().size(), so a failed request is rethrown for the retry
        // rules instead of being read.
        if (jsonObjectResponse.getException() != null) throw jsonObjectResponse.getException();
        // An empty JSON reply, like a cancellation, ends the chat opening as a failure.
        if (jsonObjectResponse.getResult().size() != 0){
            Twilio twilio = Twilio.toData(jsonObjectResponse.getResult());
            EventBus.getDefault().post(new TwilioEvent.ChannelCreation(twilio, clinicID, clinicName));
        } else {
            EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegisterFailed());
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancellation, including the end of retries, reports the same failure as an empty reply.
        EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegisterFailed());
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }

    @Override
    public void onAdded() {

    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts at 1000 ms and grows with runCount; non-retryable errors cancel and reach
        // onCancel.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
