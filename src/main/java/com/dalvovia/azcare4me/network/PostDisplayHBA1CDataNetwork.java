/*
 * Fetches the user's HBA1C readings as a queued job. It sends a multipart POST with the language,
 * the platform and the stored token, parses the JSON reply into HBA1CItem objects and posts them
 * as TrackerEvent.OnGetHBA1C. Every failure path ends in TrackerEvent.OnGetListFailed: a cancel, a
 * missing data payload or a type other than 1.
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
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PostDisplayHBA1CDataNetwork extends BaseNetwork {
    private final int controllerId;

    public PostDisplayHBA1CDataNetwork(int controllerId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Runs on cancellation, including after the retry limit is reached, and posts OnGetListFailed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
    }

    /**
     * Exponential backoff from a 1000 ms base for retryable errors; other errors cancel, and
     * onCancel posts OnGetListFailed.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postDisplayHBA1CData();

        // Blocks until the POST completes; the result is the reply body as a String, which is
        // parsed into BaseObject next.
        Response response = (Response) SharedCalls.awaitMultipartString(Ion.with(context).load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context)));
        // A cancelled job posts nothing from here on; onCancel already posted OnGetListFailed.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson((String) response.getResult());
        boolean show = object.isShow();
        // A null data payload is reported to the tracker as a list failure.
        if (object.getData() == null) {
            EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
            return;
        }
        String string = object.getData();
        int type = object.getType();
        // Data is parsed into HBA1C items only for type 1; every other type is reported as a list
        // failure.
        if (type == 1) {
            // HBA1CItem.toList turns the data string into the list, and the event carries it
            // together with the type.
            ArrayList<HBA1CItem> list = HBA1CItem.toList(string);
            EventBus.getDefault().post(new TrackerEvent.OnGetHBA1C(list, type));
        } else {
            EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
        }

        // When the server sets show, handleServerResponse also runs with the same data and type.
        if (show) {
            handleServerResponse(string, type);
        }
    }

    /**
     * Caps the job at two runs, after which the queue cancels it and onCancel reports the failure.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
