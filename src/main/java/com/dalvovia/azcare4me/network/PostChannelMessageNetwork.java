/*
 * Posts a chat message to a channel as a queued job. onRun sends Body, From and MediaSid as a
 * multipart POST with basic authentication to the URL built from channelSID, reading the reply as
 * JSON. It posts no EventBus event on success, failure or cancellation, so callers see no outcome
 * from it. Request errors are rethrown so that the retry rules apply.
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

public class PostChannelMessageNetwork extends BaseNetwork {

    private final String textMessage;
    private final String channelSID;
    private final String sender;
    private final String mediaSid;

    /**
     * Parameter order differs from field order: sender comes second and channelSID third, so
     * callers must pass them that way.
     */
    public PostChannelMessageNetwork(String textMessage, String sender, String channelSID, String mediaSid) {
        super(SharedCalls.networkParams(1000));
        this.textMessage = textMessage;
        this.sender = sender;
        this.channelSID = channelSID;
        this.mediaSid = mediaSid;
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postChannelMessage(channelSID);
        Response<JsonObject> jsonObjectResponse = Ion.with(context)
                .load("POST", url)
                .setTimeout(60000)
                .basicAuthentication("YOUR_ACCOUNT_SID", "YOUR_AUTH_TOKEN")
                .setMultipartParameter("Body", textMessage)
                .setMultipartParameter("From", sender)
                .setMultipartParameter("MediaSid", mediaSid)
                .asJsonObject()
                .withResponse()
                .get();
        if (isCancelled()) return;
        // The exception is rethrown before the result is read, so a failed request goes to
        // shouldReRunOnThrowable instead of reaching size().
        if (jsonObjectResponse.getException() != null) throw jsonObjectResponse.getException();
        // An empty JSON object skips parsing; a non-empty one is passed to Twilio.toData, whose
        // return value is not kept.
        if (jsonObjectResponse.getResult().size() != 0){
            Twilio.toData(jsonObjectResponse.getResult());
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Only the base behaviour runs, so no failure event is posted.
        super.onCancel(cancelReason, throwable);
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
        // Retryable errors back off from 1000 ms, growing with runCount; the rest cancel.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
