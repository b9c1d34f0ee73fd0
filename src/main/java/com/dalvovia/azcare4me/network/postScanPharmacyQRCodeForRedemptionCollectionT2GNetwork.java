/*
 * Job for the T2G variant of redemption collection. It posts the token, redemption id, collect
 * date, QR code and a fixed application code as multipart fields, with no enrolment id, and
 * reports the result on the default EventBus. For a type 0 or 1 answer, the data is parsed into a
 * ScanRedemptionT2G before OnGetT2GData is posted, so listeners receive an entity rather than a
 * string. Other types and every cancellation post OnGetT2GDataFailed. Retries and cancels use the
 * same backoff and two-run limit as the plain scan job.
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
import com.dalvovia.azcare4me.entity.ScanRedemptionT2G;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class postScanPharmacyQRCodeForRedemptionCollectionT2GNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Request values are kept as given and sent unchanged as multipart fields of the same name.
     */
    private String   redemptionId;
    private String   collectDate;
    private String   QRCode;

    public postScanPharmacyQRCodeForRedemptionCollectionT2GNetwork(int controllerId,  String redemptionId, String collectDate, String QRCode) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.redemptionId = redemptionId;
        this.collectDate = collectDate;
        this.QRCode = QRCode;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String urls = NetworkURL.postScanPharmacyQRCodeForRedemptionCollectionT2G();
        // The code below reads the result of this call directly, so it must return a finished
        // response before onRun continues.
        Response<String> asString = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", urls)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("redemptionId", redemptionId)
                .setMultipartParameter("collectDate", collectDate)
                .setMultipartParameter("QRCode", QRCode)
                .setMultipartParameter("applicationCode","AZC"));

        // A job cancelled during the request stops here without parsing; onCancel posts the
        // failure event.
        if (isCancelled()) return;

        // The body is parsed once into the common envelope; its data string is then parsed a
        // second time below into the T2G entity.
        BaseObject response = BaseObject.fromJson(asString.getResult());
        UserUtil.getToken(context);
        String responseBody = asString.getResult();
        boolean isShow = response.isShow();
        String result;
        int type;
        // When the envelope has no data, onRun posts no event.
        if ((result = response.getData()) != null) {
            type = response.getType();
            // A type 0 answer is parsed into the entity as well, so listeners must use the posted
            // type to tell 0 from 1. Type 2, for example, posts OnGetT2GDataFailed.
            if (type == 1 || type == 0){
                ScanRedemptionT2G scanRedemptionT2G  = ScanRedemptionT2G.fromJson(response.getData());
                EventBus.getDefault().post(new ScanQrEvent.OnGetT2GData(scanRedemptionT2G,type));
            }
            else
            {
                EventBus.getDefault().post(new ScanQrEvent.OnGetT2GDataFailed());
            }
            if (isShow) {
                // isShow, not the type, decides whether handleServerResponseError sees the data.
                handleServerResponseError(result, type);
            }
        }
    }

    @Override
    public final void onCancel(int reason, @Nullable Throwable throwable) {
        super.onCancel(reason, throwable);
        // A cancel is reported with the T2G failure event, as a failure type is.
        EventBus.getDefault().post(new ScanQrEvent.OnGetT2GDataFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable error reruns after an exponential backoff with a 1000 ms base; any other
        // throwable cancels the job, and the cancel posts OnGetT2GDataFailed.
        if (isRetryableError(throwable)) return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // At 2, a job that keeps failing with retryable errors runs at most twice before it is
        // cancelled.
        return 2;
    }


}
