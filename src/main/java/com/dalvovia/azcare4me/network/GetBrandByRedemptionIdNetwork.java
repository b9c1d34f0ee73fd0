/*
 * Background job that looks up the brands tied to one redemption id and reports the result on the
 * default EventBus. onRun requests the brand list with language, OS, token, redemptionId and a
 * fixed "3" argument. It then parses the BaseObject envelope and posts OnGetBrandByRedemptionId
 * with an AllBrandsList for type 1. Any other type, null data, or cancellation through onCancel
 * posts OnGetBrandByRedemptionIdFailed. A listener therefore gets exactly one of the two events
 * whenever the response is parsed.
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
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.AllBrandsList;

import org.greenrobot.eventbus.EventBus;

public class GetBrandByRedemptionIdNetwork extends BaseNetwork {
    @Override
    public final int getRetryLimit() {
        // Two runs at most: one retry after a retryable failure, then onCancel posts the failure
        // event.
        return 2;
    }

    private final String redemptionId;

    public GetBrandByRedemptionIdNetwork(String redemptionId) {
        // Priority 1000; the job is held in the queue until a network connection exists.
        super(new Params(1000).requireNetwork());

        this.redemptionId = redemptionId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetBrandByRedemptionIdFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getBrandByRedemptionId(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context),
                redemptionId,
                "3");
        Response<String> response = Ion.with(context).load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // Skips all posting when the job was cancelled during the blocking request, since onCancel
        // already covers that outcome.
        if (isCancelled()) {
            return;
        }
        BaseObject responseB = BaseObject.fromJson(response.getResult());
        boolean isShow = responseB.isShow();
        // A null data field posts a failure event.
        if (responseB.getData() != null) {
            String data = responseB.getData();
            int type = responseB.getType();
            if (type == 1) {
                //Get brands successfully
                AllBrandsList newPurchase = AllBrandsList.fromJson(data);
                EventBus.getDefault().post(new ScanQrEvent.OnGetBrandByRedemptionId(newPurchase, type));
            } else {
                //Get brands failed
                EventBus.getDefault().post(new ScanQrEvent.OnGetBrandByRedemptionIdFailed());
            }
            // The server message is handled for both branches above, but only when isShow is set
            // and data is non-null.
            if (isShow) handleServerResponse(data, type);
        } else {
            EventBus.getDefault().post(new ScanQrEvent.OnGetBrandByRedemptionIdFailed());
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Exponential backoff from 1000 ms keyed on runCount; non-retryable errors cancel
            // right away and lead to onCancel.
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }
}
