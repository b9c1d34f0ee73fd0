/*
 * Sends a blood sugar entry as a queued background job. onRun POSTs a multipart form with
 * language, OS, token, log date, meal type and glucose, then maps the parsed reply type to a
 * TrackerEvent. Type 1 posts OnUpdate carrying the server message, while other types and any
 * cancellation post OnUpdateFailed. Retryable errors rerun with exponential backoff until the
 * retry limit, and other errors cancel the job.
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

public class PostBloodSugarNetwork extends BaseNetwork {

    private final int controllerId;
    private final TrackerItem item;

    public PostBloodSugarNetwork(int controllerId, TrackerItem item){
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public final void onCancel(int i, @Nullable Throwable throwable) {
        // Posting here covers both a non-retryable error and running out of runs, since the queue
        // ends both by cancelling.
        super.onCancel(i, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postTrackerBS();
        // Meal type and glucose go through String.valueOf because multipart parameters are text; a
        // meal type of 2, for example, is sent as "2".
        Response<String> stringResponse = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("LogDate", item.getDate())
                .setMultipartParameter("mealType", String.valueOf(item.getMealType()))
                .setMultipartParameter("Glucose", String.valueOf(item.getGlucose())));

        // A cancelled run returns before parsing, so only onCancel's failure event is posted.
        if (isCancelled()) return;
        BaseObject baseObject = BaseObject.fromJson(stringResponse.getResult());
        boolean isShow = baseObject.isShow();
        // Null data means neither success nor failure is posted from this branch.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();
            // Only type 1 counts as success; any other value, including 0, is reported as a failed
            // update.
            if (type == 1){
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(message, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }
            // Whether the message also goes to handleServerResponse depends only on isShow, not on
            // the type.
            if (isShow) BaseNetwork.handleServerResponse(message, type);
        }
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most; after that the queue cancels the job and onCancel posts
        // OnUpdateFailed.
        return 2;
    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // The backoff delay grows with runCount from 1000 ms; a non-retryable error returns CANCEL
        // at once.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

}
