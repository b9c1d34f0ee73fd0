/*
 * Uploads one file as a multipart "Media" part to the channel media endpoint, then queues a
 * separate job that posts a channel message referencing the returned media sid. The message is
 * queued only on a 2xx reply that carries a sid. Any throwable from onRun goes to
 * shouldReRunOnThrowable, which either schedules a backed-off rerun or cancels the job.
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
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.entity.Twilio;

import java.io.File;
import java.io.IOException;

/**
 * Job that uploads a chat attachment (photo or PDF) to the chat service's media store and then
 * queues the channel message that carries the new media sid.
 */
public class PostChannelMediaNetwork extends BaseNetwork {

    private final File file;
    private final String contentType;
    private final String sender;
    private final String channelSID;

    public PostChannelMediaNetwork(File file, String contentType, String sender, String channelSID) {
        super(SharedCalls.networkParams(1000));
        this.file = file;
        this.contentType = contentType;
        this.sender = sender;
        this.channelSID = channelSID;
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<JsonObject> jsonObjectResponse = Ion.with(context)
                .load("POST", NetworkURL.postChannelMedia())
                .setTimeout(60000)
                .basicAuthentication("YOUR_ACCOUNT_SID", "YOUR_AUTH_TOKEN")
                .setMultipartFile("Media", contentType, file)
                .asJsonObject()
                .withResponse()
                .get();
        // Checked after the blocking get(), so a job cancelled during the upload stops here and
        // queues no message.
        if (isCancelled()) return;
        // Rethrowing the request's exception hands it to shouldReRunOnThrowable for the retry
        // decision.
        if (jsonObjectResponse.getException() != null) throw jsonObjectResponse.getException();
        int code = jsonObjectResponse.getHeaders().code();
        // Non-2xx replies, such as 401 or 500, are not parsed as media and go through the same
        // retry decision.
        if (code < 200 || code >= 300) throw new IOException("Media upload failed with HTTP " + code);
        // A media message has no body, only the sid of the uploaded file.
        Twilio media = Twilio.toData(jsonObjectResponse.getResult());
        // Without a sid there is nothing to reference, so the job ends without queueing a message.
        if (media.getSid() != null) {
            MyApplication.addJobInBackground(new PostChannelMessageNetwork(null, sender, channelSID, media.getSid()));
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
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
        // Only errors that isRetryableError accepts are rerun, each time after a delay that grows
        // exponentially from 1000 ms with runCount. All other errors cancel the job.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
