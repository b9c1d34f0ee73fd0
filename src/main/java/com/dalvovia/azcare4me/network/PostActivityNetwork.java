/*
 * Uploads a new activity as a background job: onRun posts the ActivityEvent fields as a multipart
 * form together with the stored token, then turns the reply into an upload success or failure
 * event on EventBus. Errors thrown by the request are retried with backoff or end in cancellation,
 * and onCancel posts the failure event.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.ActivityEvent;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostActivityNetwork extends BaseNetwork {

    private final int controllerId;
    private final ActivityEvent item;

    public PostActivityNetwork(int controllerId, ActivityEvent item) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Reached whenever the job queue gives up, so the upload screen gets OnUploadFailed even when
     * no reply was parsed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new com.dalvovia.azcare4me.event.ActivityEvent.OnUploadFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.postAddActivity();
        // groupLeader and type are always sent as empty strings, and hasContact goes through
        // String.valueOf, so it arrives as "true" or "false". get() blocks until the reply or an
        // error, and an error is thrown out of onRun.
        Response<String> response = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("groupLeader","")
                .setMultipartParameter("name",item.getName())
                .setMultipartParameter("type", "")
                .setMultipartParameter("venue", item.getVenue())
                .setMultipartParameter("description", item.getDescription())
                .setMultipartParameter("hasContact", String.valueOf(item.isHasContact()))
                .setMultipartParameter("contact", item.getContact())
                .setMultipartParameter("date", item.getDate())
                .setMultipartParameter("startDateTime", item.getStartTime())
                .setMultipartParameter("endDateTime", item.getEndTime())
                .asString()
                .withResponse()
                .get();

        // Drops the reply of a job cancelled mid-request so no success event follows the
        // cancellation.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // When data is null, nothing is posted and handleServerResponse is skipped.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            switch (type) {
                // Only type 1 counts as uploaded; the raw data string and the type are handed to
                // the subscriber.
                case 1:
                    EventBus.getDefault().post(new com.dalvovia.azcare4me.event.ActivityEvent.OnUpload(data, type));
                    break;
                default:
                    EventBus.getDefault().post(new com.dalvovia.azcare4me.event.ActivityEvent.OnUploadFailed());
                    break;
            }

            if (isShow) {
                handleServerResponse(data, type);
            }
        }


    }

    /**
     * Errors accepted by isRetryableError are retried after an exponential delay built on 1000 ms;
     * others cancel the job and so lead to onCancel.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000 * 1);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    /**
     * Two runs at most, so there is a single retry after a 1000 ms delay.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
