/*
 * Sends the chosen brand for a redemption to the server as a queued job and reports the result
 * with ScanQrEvent on the default EventBus. onRun posts the language, OS, token, redemption id and
 * brand id as multipart form fields through Ion and blocks for the reply. Reply types 1 and 0 both
 * post OnGetData with the raw data string and the type, so listeners must check the type
 * themselves. Any other type, and any cancellation, posts OnGetDataFailed. Thrown errors are
 * retried with exponential backoff while isRetryableError allows.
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
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateRedemptionBrand extends BaseNetwork {

    private final int controllerId;
    private String redemptionId;
    private String brandId;

    public PostUpdateRedemptionBrand(int controllerId, String redemptionId, String brandId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.redemptionId = redemptionId;
        this.brandId = brandId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
         // Posted for every cancel reason, including the end of retries.
         EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context ctx = getApplicationContext();
        String url = NetworkURL.postUpdateRedemptionBrand();
        // There is no setTimeout call here, so Ion's default timeout applies rather than the 60
        // seconds the intake jobs use.
        Response<String> res = Ion.with(ctx)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(ctx))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(ctx))
                .setMultipartParameter("redemptionId", redemptionId)
                .setMultipartParameter("brandId", brandId)
                .asString()
                .withResponse()
                .get();

        // A cancelled job returns before parsing, so onRun posts nothing.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(res.getResult());
        boolean isShow = baseObject.isShow();

        // Null data skips every event and the handleServerResponse call.
        if(baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            // Type 0 also counts as a delivered reply, not a failure; for example, type 0 with
            // some data posts OnGetData with that data and 0.
            if(type == 1 || type == 0) {
                EventBus.getDefault().post(new ScanQrEvent.OnGetData(data, type));
            }else{
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
            }
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The first retry waits 1000 ms, and the limit of two runs allows only that one.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
