/*
 * Fetches the channels the signed-in user is subscribed to and reports them on the default
 * EventBus from a background job. The request is an empty-body POST, with token, OS and language
 * carried in the URL and Content-Length set to 0 explicitly. A type 1 response becomes a list of
 * GetSubscribedChannel posted in OnSubscribedChannel, and other types post
 * OnSubscribedChannelFailed. Unlike the other jobs in this package, onCancel filters by reason, so
 * only a cancel from exhausted retries or from shouldReRunOnThrowable posts a failure.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.CancelReason;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.GetSubscribedChannel;
import com.dalvovia.azcare4me.event.SubscribedChannelEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetSubscribedChannelNetwork extends BaseNetwork {

    private final int controllerId;

    public GetSubscribedChannelNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getSubscribedChannel(UserUtil.getToken(context), MyMobileInfo.getOS(),LangUtils.getLang(context));
        // Content-Length 0 declares the POST body empty, since nothing is attached to the request.
        Response<String> response = SharedCalls.awaitString(Ion.with(context).load("POST", url).setTimeout(60 * 1000).addHeader("Content-Length", "0").addHeader("Content-Type","application/json"));
        // A job cancelled during the wait returns here without parsing; onCancel then decides by
        // reason whether a failure is posted.
        if (isCancelled()) return;
        BaseObject result = BaseObject.fromJson(response.getResult());
        boolean show = result.isShow();
        // A response whose data is null produces no event.
        if (result.getData() != null) {
            String data = result.getData();
            int type = result.getType();
            if(type == 1) {
                ArrayList<GetSubscribedChannel> getSubscribedChannelArray =  GetSubscribedChannel.toList(data);
                EventBus.getDefault().post(new SubscribedChannelEvent.OnSubscribedChannel(getSubscribedChannelArray, type));
            } else {
                EventBus.getDefault().post(new SubscribedChannelEvent.OnSubscribedChannelFailed());
            }

            // Done after the event is posted, for success and failure types alike, and only when
            // the server set show.
            if (show) {
                BaseNetwork.handleServerResponse(data, type);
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
        // For example, a non-retryable error makes shouldReRunOnThrowable return CANCEL and so
        // reaches this failure event. Any other cancel reason posts nothing, and the listener then
        // receives no event at all.
        if (cancelReason == CancelReason.REACHED_RETRY_LIMIT || cancelReason == CancelReason.CANCELLED_VIA_SHOULD_RE_RUN) {
            EventBus.getDefault().post(new SubscribedChannelEvent.OnSubscribedChannelFailed());
        }
    }
}
