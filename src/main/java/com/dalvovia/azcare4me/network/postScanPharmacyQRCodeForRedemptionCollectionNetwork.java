/*
 * Job that submits a scanned pharmacy QR code for a redemption collection as a multipart POST and
 * relays the server's answer on the default EventBus. onRun sends the token, enrolment id,
 * redemption id, collect date, QR code and a fixed application code. It waits for the reply
 * through SharedCalls.awaitMultipartString and parses it as a BaseObject. Types 0 and 1 post
 * OnGetData with the raw data string; other types, and every cancellation through onCancel, post
 * OnGetDataFailed. Retries use backoff for retryable errors, cancel for any other error, and stop
 * after two runs.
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
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class postScanPharmacyQRCodeForRedemptionCollectionNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Request values are kept as given; onRun sends each one unchanged as a multipart field of the
     * same name, alongside the applicationCode value AZC.
     */
    private  String   programEnrolledId;
    private  String   redemptionId;
    private  String   collectDate;
    private  String   QRCode;

    public postScanPharmacyQRCodeForRedemptionCollectionNetwork(int controllerId, String programEnrolledId, String redemptionId, String collectDate, String QRCode) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.programEnrolledId = programEnrolledId;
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
        String urls = NetworkURL.postScanPharmacyQRCodeForRedemptionCollection();
        // The parsing below reads the result of this call directly, so it must return a completed
        // response before onRun continues.
        Response<String> asString = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", urls)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programEnrolledId", programEnrolledId)
                .setMultipartParameter("redemptionId", redemptionId)
                .setMultipartParameter("collectDate", collectDate)
                .setMultipartParameter("QRCode", QRCode)
                .setMultipartParameter("applicationCode","AZC"));

        // A cancelled job stops before parsing, so onRun posts no event; onCancel reports the
        // failure instead.
        if (isCancelled()) return;

        BaseObject response = BaseObject.fromJson(asString.getResult());
        boolean isShow = response.isShow();
        String result;
        int type;
        // When data is null, onRun posts neither OnGetData nor OnGetDataFailed.
        if ((result = response.getData()) != null) {
            type = response.getType();
            // Both 0 and 1 are passed on here, unlike the assessment job. The data string goes out
            // unparsed with its type, so listeners must tell the two apart. Type 2, for example,
            // posts OnGetDataFailed.
            if (type == 1 || type == 0){
                EventBus.getDefault().post(new ScanQrEvent.OnGetData(result,type));
            }
            else
            {
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
            }
            // isShow routes the data to handleServerResponseError whatever the type, even after
            // OnGetData has been posted.
            if (isShow) {
                handleServerResponseError(result, type);
            }
        }
    }

    @Override
    public final void onCancel(int reason, @Nullable Throwable throwable) {
        super.onCancel(reason, throwable);
        // No reason check is made, so every cancellation posts OnGetDataFailed.
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable error gets an exponential backoff with a 1000 ms base; any other error
        // cancels the job and triggers the failure event in onCancel.
        if (isRetryableError(throwable)) return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // At 2, a job that keeps hitting retryable errors runs at most twice before it is
        // cancelled.
        return 2;
    }


}
