/*
 * Sends a scanned clinic program QR code to the server and posts the matching patient details on
 * the default EventBus. The constructor keeps the code, an extra data string and the isExisting
 * flag. onRun builds the URL from these plus the current language and OS, blocks on the request,
 * and on type 1 parses PatientDetails and posts OnGetPatientDetails. Other types post
 * OnGetPatientDetailsFailed carrying the server's data. A cancelled job instead posts the separate
 * OnGetDataFailed event, so listeners must handle both failure events.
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
import com.dalvovia.azcare4me.entity.SignUp.PatientDetails;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

public class GetScanClinicProgramQRNetwork extends BaseNetwork{
    private final String code;
    private final String data;
    /**
     * Kept boxed and passed unchanged to the URL builder together with code and data.
     */
    private final Boolean isExisting;

    public GetScanClinicProgramQRNetwork(final String code, final String data, final Boolean isExisting){
        super(new Params(1000));

        this.code = code;
        this.data = data;
        this.isExisting = isExisting;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // This failure event differs from the one posted for a rejected response, so a screen has
        // to subscribe to both to catch every failure.
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // No token is included, so the lookup depends only on the scanned values, language and OS.
        String url = NetworkURL.getScanClinicProgramQR(LangUtils.getLang(context), MyMobileInfo.getOS(), code, this.data, this.isExisting);

        Response<String> response = Ion.with(context).load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // Nothing is posted for a job cancelled during the blocking call.
        if(isCancelled()){
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // A missing data field posts neither event, so the failure branch below always has
        // non-null text to pass along.
        if(baseObject.getData() != null){
            String content = baseObject.getData();
            int result = baseObject.getType();

            if(result == 1) {
                PatientDetails details = PatientDetails.fromJson(content);
                EventBus.getDefault().post(new ScanQrEvent.OnGetPatientDetails(details, result));
            }else{
                // The failure event carries the raw data string, which listeners can show as the
                // server's reason for rejecting the scan.
                EventBus.getDefault().post(new ScanQrEvent.OnGetPatientDetailsFailed(baseObject.getData()));
            }

            if(isShow){
                // Called after either event whenever the show flag is set.
                handleServerResponse(content,result);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff from a 1000 ms base that grows with runCount; other errors cancel and post
        // OnGetDataFailed.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most.
        return 2;
    }
}
