/*
 * Fetches a program's redemption details, sorted and filtered, as a queued background job and
 * reports the outcome on the default EventBus. The constructor captures the query inputs. onRun
 * reads language, OS and token, builds the URL, blocks on the HTTP call, then posts
 * OnRedemptionSortFilter with a parsed RedemptionItem when the response type is 1, or
 * OnRedemptionSortFilterFailed otherwise. Errors that isRetryableError accepts are retried with
 * backoff until the retry limit. onCancel posts the same failure event, so listeners get a failure
 * either from a bad response or from a cancelled job.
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
import com.dalvovia.azcare4me.event.PurchaseEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionItem;

import org.greenrobot.eventbus.EventBus;

public class GetRedemptionSortFilterNetwork extends BaseNetwork {
    private final int    controllerId;
    private final String programId;
    private final String sortBy;
    private final String filterClinicName;
    private final String filterBrandName;
    private final String startDate;
    private final String endDate;

    public GetRedemptionSortFilterNetwork(final int controllerId, final String programId, final String sortBy, final String filterClinicName, final String filterBrandName,
                                          final String startDate, final String endDate){
        // Queue priority 1000, the same value every request job in this package uses, so none is
        // placed ahead of another by priority.
        super(new Params(1000));
        this.controllerId = controllerId;
        this.programId = programId;
        this.sortBy = sortBy;
        this.filterClinicName = filterClinicName;
        this.filterBrandName = filterBrandName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new PurchaseEvent.OnRedemptionSortFilterFailed());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // Language, OS and token are read when the job runs, not when it is built, so a token
        // stored while the job waited in the queue is the one sent.
        String lang = LangUtils.getLang(context);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String url = NetworkURL.getRedemptionDetailsSortFilter(lang, mobile, token, programId, sortBy, filterClinicName, filterBrandName, startDate, endDate);

        // get() blocks the worker thread until the body arrives or 60000 ms pass; a timeout or
        // network error is thrown out of onRun and goes to shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // A job cancelled during the wait posts nothing here; its failure is reported by onCancel
        // instead.
        if(isCancelled()){
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // With a null data field no event is posted and handleServerResponse is skipped, so
        // listeners get no reply for that response.
        if (baseObject.getData() != null) {
            String content = baseObject.getData();
            int result = baseObject.getType();

            // Only type 1 counts as success; any other type, for example 0, takes the failure
            // branch.
            if(result == 1){
                RedemptionItem item = RedemptionItem.fromJson(content);
                EventBus.getDefault().post(new PurchaseEvent.OnRedemptionSortFilter(item, result));
            }else{
                EventBus.getDefault().post(new PurchaseEvent.OnRedemptionSortFilterFailed());
            }

            // Runs after the success or failure event, with the raw content and type, whenever the
            // server sets the show flag.
            if(isShow){
                handleServerResponse(content, result);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Retryable errors wait before the next run, starting from a 1000 ms base that grows
            // with runCount; anything else cancels at once, which reaches onCancel and posts the
            // failure event.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Caps the job at two runs in total, so there is at most one retry before it is cancelled.
        return 2;
    }
}
