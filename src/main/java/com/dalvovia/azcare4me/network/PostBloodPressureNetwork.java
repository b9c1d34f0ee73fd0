/*
 * Records a blood pressure reading as a background job-queue job. onRun puts the reading's id,
 * date, systolic and diastolic values and exercise flag into one URL, together with language, OS
 * and user token, and parses the string reply. A reply type of 1 posts TrackerEvent.OnUpdate with
 * the server message. Any other type, and any cancellation through onCancel, posts OnUpdateFailed.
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
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostBloodPressureNetwork extends BaseNetwork {

    private final int controllerId;
    private final TrackerItem item;

    public PostBloodPressureNetwork(int controllerId, TrackerItem item){
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public final void onCancel(int i, @Nullable Throwable throwable) {
        // The queue calls this when the job is cancelled or its runs are used up, so listeners on
        // the tracker still get a failure event in those cases.
        super.onCancel(i, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postTrackerBP(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), item.getId(), item.getDate(),
                item.getSystolic(), item.getDiastolic(), item.getDidExercise());
        // No method is named, so Ion uses its default one, and every field travels in the URL
        // rather than in a body.
        Response<String> stringResponse = SharedCalls.awaitString(Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json"));
        // A job cancelled during the request stops here without posting, and onCancel supplies the
        // failure event instead.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(stringResponse.getResult());
        boolean isShow = baseObject.isShow();
        // A reply with null data posts no event at all, whatever its type.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1){
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(message, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }
            // isShow is checked apart from success, so the message and type reach
            // handleServerResponse for failures too.
            if (isShow) BaseNetwork.handleServerResponse(message, type);
        }
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final int getRetryLimit() {
        // Caps the job at 2 runs; once a retryable error reaches this cap, the queue cancels the
        // job and onCancel reports the failure.
        return 2;
    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Errors accepted by isRetryableError get an exponential backoff from a 1000 ms base that
        // grows with runCount; all others return CANCEL, which leads to onCancel.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
