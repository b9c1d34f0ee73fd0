/*
 * Records, as a queued job, whether the medicine entry identified by id was taken and why, and
 * posts the outcome as a ProfileEvent on the default EventBus. The id, isTake and reason travel in
 * the URL with language, OS and token. On type 1 the raw data string is posted in OnUpdate. Other
 * types and cancellation post OnUpdateFailed.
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
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetRecordTakingMedicineByIDNetwork extends BaseNetwork {
    private final int controllerId;
    private final int id;
    /**
     * A boxed Boolean, so null is accepted here and passed on to the URL builder as is.
     */
    private final Boolean isTake;
    private final String reason;

    public GetRecordTakingMedicineByIDNetwork(int controllerId, int id, Boolean isTake, String reason) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.id = id;
        this.isTake = isTake;
        this.reason = reason;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        String url = NetworkURL.getRecordTakingMedicineByIDNetwork(LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context), id, isTake, reason);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // Checked only after the request has gone out, so a cancelled job's record was still sent
        // while listeners receive OnUpdateFailed from onCancel.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data posts no event, so neither OnUpdate nor OnUpdateFailed arrives.
        if (baseObject.getData() != null) {
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                EventBus.getDefault().post(new ProfileEvent.OnUpdate(baseObject.getData(), responseCode));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
            }

            // Shown replies reach handleServerResponse for both outcomes, after the event.
            if (isShow) {
                BaseNetwork.handleServerResponse(baseObject.getData(), responseCode);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // The backoff starts at 1000 ms and grows with runCount. Errors that are not retryable
        // cancel the job and so post OnUpdateFailed.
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
