/*
 * Reloads, as a queued job, a program's purchase detail with a sort order, clinic and brand
 * filters and a date range, and posts the outcome on the default EventBus. onRun passes all of
 * these, with language, OS and token, into the URL. On type 1 it parses the data as a
 * PurchaseHistoryDetailItem and posts OnPurchaseSortFilter. Other types and cancellation post
 * OnSortFilterFailed. It parses the same item type as the unfiltered detail job but posts
 * different events, so listeners can tell the two replies apart.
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

public class GetPurchaseHistorySortFilterNetwork extends BaseNetwork {
    private final int controllerId;
    private final String programId;
    /**
     * These values are only forwarded into the URL in the order
     * NetworkURL.getPurchaseDetailsSortFilter takes them. No checks are made here, so empty or
     * null strings reach that builder unchanged.
     */
    private final String sortBy;
    private final String filterClinicName;
    private final String filterBrandName;
    private final String startDate;
    private final String endDate;

    public GetPurchaseHistorySortFilterNetwork(int controllerId, String programId, String sortBy,
                                               String filterClinicName, String filterBrandName,
                                               String startDate, String endDate) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.programId = programId;
        this.sortBy = sortBy;
        this.filterClinicName = filterClinicName;
        this.filterBrandName = filterBrandName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        String url = NetworkURL.getPurchaseDetailsSortFilter(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), programId, sortBy,
                filterClinicName, filterBrandName, startDate, endDate);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // Returning here keeps a cancelled job from posting a success event alongside the failure
        // that onCancel posts.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // With null data, neither the success nor the failure event is sent.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                PurchaseHistoryDetailItem item = PurchaseHistoryDetailItem.fromJson(message);

                EventBus.getDefault().post(new PurchaseEvent.OnPurchaseSortFilter(item, responseCode));

            } else {
                EventBus.getDefault().post(new PurchaseEvent.OnSortFilterFailed());
            }

            // This step does not depend on the type: a failed reply with the show flag set still
            // goes to handleServerResponse.
            if (isShow) {
                BaseNetwork.handleServerResponse(message, responseCode);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new PurchaseEvent.OnSortFilterFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // The backoff starts from a 1000 ms base and grows with runCount. Errors that are not
        // retryable cancel the job and so reach onCancel.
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
