/*
 * Fetches one month's steps group listing for the signed-in user as a background job and reports
 * the outcome over the default EventBus. The constructor stores the month id and lbType. onRun
 * builds the URL from language, OS, token and month id, then waits for the response. A type 1
 * payload becomes an OnGetDetail event carrying lbType back to the subscriber, while any other
 * type posts OnGetDetailFailed. A throwable from onRun goes to shouldReRunOnThrowable and ends
 * either in another run or in onCancel.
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
import com.dalvovia.azcare4me.entity.StepsGroupListing.GetStepsGroupListing;
import com.dalvovia.azcare4me.event.GetStepsGroupListingEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetStepsGroupListingNetwork extends BaseNetwork {

    private final int controllerId;
    private final String monthlyId;
    /**
     * Not used to build the request; it is only echoed in the success event so the subscriber can
     * match the result to its caller.
     */
    private final int lbType;
    private static final String GROUP_ID = "groupId";


    public GetStepsGroupListingNetwork(int controllerId, int lbType, String monthlyId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.lbType=lbType;
        this.monthlyId=monthlyId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getMonthlySteps(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), monthlyId);
        Response<String> response = SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60 * 1000).addHeader("Content-Type","application/json"));
        // If the job was cancelled while waiting on the network, this run stops here and posts no
        // event; the cancel path reports the failure instead.
        if (isCancelled()) return;
        BaseObject result = BaseObject.fromJson(response.getResult());
        boolean show = result.isShow();
        // With null data nothing is posted, not even the failure event, and the show handling is
        // skipped as well.
        if (result.getData() != null) {
            String data = result.getData();
            int type = result.getType();
            if(type == 1) {
                GetStepsGroupListing getReferralFriendListings =  GetStepsGroupListing.fromJson(data);
                EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetail(getReferralFriendListings, type, lbType));
            } else {
                EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetailFailed());
            }
            // Runs after the event for type 1 and for other types alike, so subscribers can see
            // the event before any server message handling.
            if (show) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only errors that isRetryableError accepts get another run, with an exponential delay
        // starting at 1000 ms; anything else cancels the job and reaches onCancel.
        if(isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // The cancel path posts the same group listing failure as onRun.
        EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetailFailed());
    }
}
