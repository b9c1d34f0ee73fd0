/*
 * Loads the list of monthly step dates for the signed-in user in a background job and announces
 * the result on the default EventBus. The request needs only language, OS and token. A type 1
 * response is parsed into GetStepsGroupItem entries and posted as
 * GetMonthlyStepsDateEvent.OnGetList with lbType attached. Failure and cancellation are posted on
 * a different class, GetStepsGroupEvent.OnGetDetailFailed, so a screen that wants both outcomes
 * has to subscribe to both event types.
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
import com.dalvovia.azcare4me.entity.StepsGroup.GetStepsGroupItem;
import com.dalvovia.azcare4me.event.GetMonthlyStepsDateEvent;
import com.dalvovia.azcare4me.event.GetStepsGroupEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetStepsGroupNetwork extends BaseNetwork {

    private final int controllerId;
    private String startDate;
    private String endDate;
    private String groupId;
    private final int lbType;

    public GetStepsGroupNetwork(int controllerId, int lbType) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.lbType=lbType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getDateMonthlySteps(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context));
        Response<String> response = SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60 * 1000).addHeader("Content-Type","application/json"));
        // Returning here after cancellation keeps a late response from posting a list that no
        // caller is waiting for any more.
        if (isCancelled()) return;
        BaseObject result = BaseObject.fromJson(response.getResult());
        boolean show = result.isShow();
        // Null data posts no event of either kind.
        if (result.getData() != null) {
            int type = result.getType();
            if(type == 1) {
                ArrayList<GetStepsGroupItem> getReferralFriendListingItems =  GetStepsGroupItem.toList(result.getData());
                // lbType is echoed back unchanged; the request itself never uses it.
                EventBus.getDefault().post(new GetMonthlyStepsDateEvent.OnGetList(getReferralFriendListingItems, type, lbType));
            } else {
                EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
            }
            if (show) {
                BaseNetwork.handleServerResponse(result.getData(), type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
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
        EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
    }
}
