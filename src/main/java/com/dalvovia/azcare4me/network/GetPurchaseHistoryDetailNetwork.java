/*
 * Loads, as a queued job, the purchase history detail for one program and publishes it on the
 * default EventBus. onRun builds the URL from language, OS, token and programId. On type 1 it
 * parses the data into a PurchaseHistoryDetailItem and posts OnPurchaseHistoryDetail. Other types
 * and cancellation post OnPurchaseHistoryDetailFailed. Retryable errors back off and the rest
 * cancel the job.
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
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseHistoryDetailItem;

import org.greenrobot.eventbus.EventBus;

public class GetPurchaseHistoryDetailNetwork extends BaseNetwork {
    private final int controllerId;
    private final String programId;

    public GetPurchaseHistoryDetailNetwork(int controllerId, String programId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.programId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        String url = NetworkURL.getPurchaseHistoryDetail(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), programId);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // Stops a cancelled job before any event is posted, leaving the failure event to onCancel.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data means no event of either kind is posted.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                // message holds the data payload here, so the item is parsed from the same text
                // that is later handed to handleServerResponse.
                PurchaseHistoryDetailItem item = PurchaseHistoryDetailItem.fromJson(message);
                EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetail(item, responseCode));
            } else {
                EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetailFailed());
            }

            if (isShow) {
                BaseNetwork.handleServerResponse(message, responseCode);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetailFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Allows at most two runs of this job, so one retry after a first failure.
        return 2;
    }
}
