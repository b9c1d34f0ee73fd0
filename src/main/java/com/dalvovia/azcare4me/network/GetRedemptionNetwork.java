/*
 * Loads, as a queued job, the redemption details of one program and publishes them on the default
 * EventBus. onRun sends language, OS, token and programId in the URL and waits up to 60 seconds.
 * On type 1 it parses the data into a RedemptionItem and posts OnRedemption. Other types and
 * cancellation post OnRedemptionFailed.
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
import com.dalvovia.azcare4me.event.PurchaseEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionItem;

import org.greenrobot.eventbus.EventBus;

public class GetRedemptionNetwork extends BaseNetwork {
    /**
     * The only input of this job. It goes into the URL unchecked, so a null or empty id reaches
     * NetworkURL.getRedemption as is.
     */
    private final String programId;

    public GetRedemptionNetwork(String programId) {
        super(SharedCalls.networkParams(1000));

        this.programId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        String url = NetworkURL.getRedemption(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), programId);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // Stops a cancelled job before parsing, so onRun posts nothing and onCancel alone reports
        // the failure.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // A reply without data posts no event of either kind.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                // message is the data payload, so the item and handleServerResponse below see the
                // same text.
                RedemptionItem item = RedemptionItem.fromJson(message);

                EventBus.getDefault().post(new PurchaseEvent.OnRedemption(item, responseCode));

            } else {
                EventBus.getDefault().post(new PurchaseEvent.OnRedemptionFailed());
            }

            if (isShow) {
                BaseNetwork.handleServerResponse(message, responseCode);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new PurchaseEvent.OnRedemptionFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off from 1000 ms, growing with runCount. The rest cancel the job
        // and so post OnRedemptionFailed.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Allows at most two runs, so one retry.
        return 2;
    }
}
