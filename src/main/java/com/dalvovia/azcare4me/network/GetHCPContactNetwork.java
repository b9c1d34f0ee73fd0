/*
 * POSTs an empty request for the user's HCP contacts in a background job and posts the list on the
 * default EventBus. The URL carries the stored token, OS and language, and the reply is unwrapped
 * as a BaseObject. Type 1 becomes an HCPContact list, while other types post
 * HCPContactEvent.OnHCPContactFailed. onCancel only calls the superclass, so a cancelled job posts
 * no event.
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
import com.dalvovia.azcare4me.entity.HCPContact;
import com.dalvovia.azcare4me.event.HCPContactEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetHCPContactNetwork extends BaseNetwork {
    private final int controllerId;

    public GetHCPContactNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;

    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String reportCareFamilyURL = NetworkURL.getHCPContact(UserUtil.getToken(context), MyMobileInfo.getOS(),
                LangUtils.getLang(context));

        Builders.Any.B ionBuilder = Ion.with(context)
                .load("POST", reportCareFamilyURL)
                .setTimeout(60 * 1000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json");

        // Waits on this thread for the response string; if the job is cancelled meanwhile, it
        // returns below without posting.
        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // Null data ends the run silently: no list, no failure event, no handleServerResponse.
        if (responseObject.getData() != null) {

            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 1) {

                ArrayList<HCPContact> list = HCPContact.toList(data);

                EventBus.getDefault().post(new HCPContactEvent.OnHCPContact(list, type));
            } else {
                EventBus.getDefault().post(new HCPContactEvent.OnHCPContactFailed());
            }

            if (isShowOnServer) {
                // Called after the event, whatever the type, when the show flag is set.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // Caps the job at two runs; since onCancel posts nothing, using them up leaves listeners
        // without a failure event.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
