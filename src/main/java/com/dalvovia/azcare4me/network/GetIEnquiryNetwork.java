/*
 * Fetches the iEnquiry item list in a background job and posts it on the default EventBus. The URL
 * comes from NetworkURL.getNotification with only the stored token, no language or OS. The reply
 * is unwrapped as a BaseObject, and type 1 becomes a list of iEnquiryItem. Other types and any
 * cancel post iEnquiryEvent.OnGetListFailed.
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
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.ienquiry.iEnquiryEvent;
import com.dalvovia.azcare4me.view.ienquiry.iEnquiryItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetIEnquiryNetwork extends BaseNetwork {
    private final int controllerId;

    public GetIEnquiryNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;

    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new iEnquiryEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String getUrl = NetworkURL.getNotification(UserUtil.getToken(context));

        Builders.Any.B ionBuilder = Ion.with(context)
                .load(getUrl)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json");

        // Blocks the job thread until the string response arrives.
        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        // A cancel during the wait ends the run with no parsing.
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // Null data: no list, no failure event, and handleServerResponse is not called.
        if (responseObject.getData() != null) {

            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 1) {
                ArrayList<iEnquiryItem> list = iEnquiryItem.toList(data);

                EventBus.getDefault().post(new iEnquiryEvent.OnGetList(list, type));
            } else {
                EventBus.getDefault().post(new iEnquiryEvent.OnGetListFailed());
            }

            // Independent of the type check, this runs after the event whenever the show flag is
            // set.
            if (isShowOnServer) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // Limit of two runs; on reaching it the queue cancels the job and onCancel posts
        // OnGetListFailed.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Delay grows exponentially with runCount from a 1000 ms base.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
