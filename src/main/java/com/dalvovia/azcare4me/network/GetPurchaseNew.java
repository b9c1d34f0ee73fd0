/*
 * Sends, as a queued job, a scanned QR code together with a program id to the server and publishes
 * the resulting purchase on the default EventBus. On type 1 the data is parsed into a
 * ScanQrPurchase and OnGetNewPurchaseQRNew is posted. Other types post
 * OnGetNewPurchaseQRNewFailed. Unlike the neighbouring jobs, the server message goes to
 * handleServerResponseError rather than handleServerResponse.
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
import com.dalvovia.azcare4me.entity.ScanQrPurchase;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetPurchaseNew extends BaseNetwork {
    private final String programId;
    private final String code;

    public GetPurchaseNew(String code, String programId) {
        super(SharedCalls.networkParams(1000));

        this.code = code;
        this.programId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        // Only the token, code and programId go into the URL; unlike the purchase history jobs, no
        // language or OS is sent.
        String url = NetworkURL.getQrCodePurchaseNew(UserUtil.getToken(context), code, programId);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // A cancelled job leaves here before parsing, so only the failure event from onCancel is
        // posted.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data ends the run with no event posted.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                ScanQrPurchase item = ScanQrPurchase.fromJson(baseObject.getData());
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRNew(item, responseCode));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRNewFailed());
            }

            // Runs after the event is posted, for both success and failure, whenever the show flag
            // is set.
            if (isShow) {
                BaseNetwork.handleServerResponseError(message, responseCode);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Listeners of this job receive OnGetNewPurchaseQRNewFailed when it is cancelled.
        EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRNewFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors are rerun after a backoff that grows from 1000 ms with runCount. The
        // rest cancel the job, which posts the failure event through onCancel.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
