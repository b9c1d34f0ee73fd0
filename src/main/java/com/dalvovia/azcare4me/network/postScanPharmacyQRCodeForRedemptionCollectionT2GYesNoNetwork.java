/*
 * Job that sends a GET to a URL built by the caller and reports a T2G yes/no outcome on the
 * default EventBus. The URL is its only state. onRun waits for the reply through
 * SharedCalls.awaitString and parses a BaseObject. Type 1 posts OnGetDataT2GYesno with the raw
 * data, and any other type posts OnGetDataT2GYesnoFailed. Unlike the scan jobs, onCancel posts the
 * failure event only for retry-limit and should-re-run cancels, so a cancel for any other reason
 * posts nothing.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.CancelReason;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;

import org.greenrobot.eventbus.EventBus;

public class postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork extends BaseNetwork {


    /**
     * Full request URL from the caller; the job adds no token, query values or body of its own.
     */
    private String urls;

    public postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork(String urls) {
        super(SharedCalls.networkParams(1000));
        this.urls = urls;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // setTimeout is in milliseconds, so Ion allows this request 60 seconds.
        Response<String> asString = SharedCalls.awaitString(Ion.with(context)
                .load("GET", urls)
        .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        // A cancelled job returns before parsing and posts no event from onRun.
        if (isCancelled()) return;

        BaseObject response = BaseObject.fromJson(asString.getResult());
        boolean isShow = response.isShow();
        String result;
        int type;
        // When data is null, onRun posts no event.
        if ((result = response.getData()) != null) {
            type = response.getType();
            // Only type 1 succeeds here; type 0 posts the failure event, unlike the scan jobs,
            // where 0 is passed on.
            if (type == 1){
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataT2GYesno(result,type));
            }
            else
            {
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataT2GYesnoFailed());
            }
            if (isShow) {
                // This job hands shown data to handleServerResponse, while the scan jobs use
                // handleServerResponseError.
                handleServerResponse(result, type);
            }
        }
    }

    @Override
    public final void onCancel(int reason, @Nullable Throwable throwable) {
        // A failure event is posted when retries run out or a non-retryable error cancels the job.
        if (reason == CancelReason.REACHED_RETRY_LIMIT || reason == CancelReason.CANCELLED_VIA_SHOULD_RE_RUN) {
            EventBus.getDefault().post(new ScanQrEvent.OnGetDataT2GYesnoFailed());
        }
        // The superclass call runs for every reason, after the optional event.
        super.onCancel(reason, throwable);
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable error reruns with exponential backoff from a 1000 ms base. Any other error
        // cancels with the should-re-run reason, which posts the failure event above.
        if (isRetryableError(throwable)) return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // At 2, a job whose retryable errors persist is cancelled with the retry-limit reason
        // after its second run.
        return 2;
    }


}
