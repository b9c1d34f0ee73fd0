/*
 * Sends a nationality code and the nric value as multipart fields, with the token and a fixed
 * application code, in a queued background job, and reports the result through NationalityEvent.
 * After the blocking POST, a reply with non-null data posts OnPostNationalityUpdate for type 1 and
 * OnPostNationalityUpdateFailed otherwise. Unlike the other jobs here, the failure event carries
 * the reply data. The cancel path posts it with null, so subscribers must accept a null argument.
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
import com.dalvovia.azcare4me.event.ModuleEvent;
import com.dalvovia.azcare4me.event.NationalityEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostNationalNetwork extends BaseNetwork {

    /**
     * Both values are sent exactly as passed; the constructor does not check them for null or
     * format.
     */
    private final String nationalityCode;
    private final String nric;

    public PostNationalNetwork(String nationalityCode, String nric) {
        super(SharedCalls.networkParams(1000));
        this.nationalityCode = nationalityCode;
        this.nric = nric;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        // The token goes both into the URL and into the token field of the body.
        final String url = NetworkURL.postUpdateNationality(UserUtil.getToken(context));
        // applicationCode is the fixed value AZC, the same value PostProfileNetwork sends.
        Response<String> result = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("nationalityCode", nationalityCode)
                .setMultipartParameter("patientNRIC", nric)
                .setMultipartParameter("applicationCode", "AZC")
                .asString().withResponse().get();
        // Cancellation during the request returns here, leaving onCancel to post the failure with
        // null.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // A reply with null data posts neither event.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                EventBus.getDefault().post(new NationalityEvent.OnPostNationalityUpdate(data, code));
            } else {
                // The failure event receives the raw data, whereas the cancel path passes null
                // instead.
                EventBus.getDefault().post(new NationalityEvent.OnPostNationalityUpdateFailed(data));
            }
            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancelling tells the screens waiting for the nationality result that it failed.
        EventBus.getDefault().post(new NationalityEvent.OnPostNationalityUpdateFailed(null));
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors wait 1000 ms, then 2000 ms, doubling per run; others cancel and post
        // the null failure above.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // At most two runs, so one retry.
        return 2;
    }
}
