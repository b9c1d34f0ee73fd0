/*
 * Saves one weight entry from a TrackerItem as a queued job and reports the result with
 * TrackerEvent on the default EventBus. onRun sends the language, OS and token plus the item's id,
 * date and weight as multipart form fields via Ion, blocking for the reply. A type-1 reply posts
 * OnUpdate with the raw data. Other types, and every cancellation, post OnUpdateFailed, the same
 * events the HBA1C upload uses. Retries follow isRetryableError with a backoff starting at 1000
 * ms.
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

public class PostWeightNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Read only in onRun, so the id, date and weight are taken from it when the request is sent,
     * not at construction.
     */
    private final TrackerItem item;

    public PostWeightNetwork(int controllerId, TrackerItem item) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
         EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context ctx = getApplicationContext();
        String url = NetworkURL.postTrackerWeight();
        Response<String> res = Ion.with(ctx)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(ctx))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(ctx))
                .setMultipartParameter("ID", String.valueOf(item.getId()))
                .setMultipartParameter("LogDate", item.getDate())
                .setMultipartParameter("Weight", String.valueOf(item.getWeight()))
                .asString()
                .withResponse()
                .get();

        // Stops without posting if the job was cancelled during the request.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(res.getResult());
        boolean isShow = baseObject.isShow();

        // Null data means no event and no handleServerResponse call.
        if(baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if(type == 1) {
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(data, type));
            }else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // At most two runs; when the job is cancelled after a failed run, onCancel posts
        // OnUpdateFailed.
        return 2;
    }
}
