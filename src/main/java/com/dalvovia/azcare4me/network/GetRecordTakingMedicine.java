/*
 * Sends, as a queued job, one medicine-taking record to the server as URL parameters: medicalId,
 * alarmId, alarmDate, isTake and reason. onRun waits for the reply and parses it into a
 * BaseObject, but it posts no event and calls no response handler, so callers learn nothing from a
 * completed run. Cancellation, including the cancel that follows a non-retryable error, posts
 * TrackerEvent.OnUpdateFailed.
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
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetRecordTakingMedicine extends BaseNetwork {
    private final int controllerId;
    /**
     * All five values are Strings, so isTake is sent as whatever text the caller supplies rather
     * than as a boolean.
     */
    private final String medicalId, alarmId, alarmDate, isTake, reason;

    public GetRecordTakingMedicine(int controllerId, String medicalId, String alarmId,
                                   String alarmDate, String isTake, String reason) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.medicalId = medicalId;
        this.alarmId = alarmId;
        this.alarmDate = alarmDate;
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

        String url = NetworkURL.recordTakingMedicine(MyMobileInfo.getOS(),
                LangUtils.getLang(context), UserUtil.getToken(context), medicalId, alarmId, alarmDate, isTake, reason);

        Builders.Any.B builder = Ion.with(context).load(url);

        // send the request and wait for the response
        Response<String> response = SharedCalls.awaitString(builder.setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json"));

        // Checked only after the request, so a job cancelled while waiting has still sent its
        // record; only the parsing is skipped.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors are rerun with a backoff that grows from 1000 ms with runCount. Other
        // errors cancel the job and post OnUpdateFailed through onCancel.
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
