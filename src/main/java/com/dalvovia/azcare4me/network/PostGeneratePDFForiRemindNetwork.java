/*
 * Asks the server to generate a PDF as a queued job, sending a POST with no body whose URL carries
 * the stored token. A type 1 reply posts ProgressEvent.OnPDFDownload, with the type first and the
 * data string second. Any other type, and any cancellation, posts OnPDFDownloadFailed. A reply
 * without data posts nothing.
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
import com.dalvovia.azcare4me.event.ProgressEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostGeneratePDFForiRemindNetwork extends BaseNetwork {
    private final int controllerId;

    public PostGeneratePDFForiRemindNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Like its sibling jobs this posts a failure event, so a cancelled or exhausted job tells
     * the UI with OnPDFDownloadFailed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgressEvent.OnPDFDownloadFailed());
    }

    /**
     * Retryable errors are rerun after an exponentially growing delay from a 1000 ms base, so the
     * first rerun waits 1000 ms; other errors cancel the job, which ends in onCancel.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postGeneratePDFForiRemind(UserUtil.getToken(context));

        // The timeout is 60000 ms, one minute; the explicit zero Content-Length with a JSON
        // content type describes the empty request body.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load("POST", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));
        // A job cancelled while waiting posts nothing more, because onCancel has already been
        // given the reporting.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson((String) response.getResult());
        boolean show = object.isShow();
        // A null data payload ends the run without posting any event.
        if (object.getData() == null) return;
        String string = object.getData();
        int type = object.getType();
        if (type == 1) {
            EventBus.getDefault().post(new ProgressEvent.OnPDFDownload(type, string));
        } else {
            EventBus.getDefault().post(new ProgressEvent.OnPDFDownloadFailed());
        }

        // Server-flagged messages go to handleServerResponse after the event has been posted.
        if (show) {
            handleServerResponse(string, type);
        }
    }


    /**
     * Caps the job at two runs; when this is reached the queue cancels the job, and onCancel posts
     * OnPDFDownloadFailed.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
