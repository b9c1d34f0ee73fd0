/*
 * Sends the module id, quiz id and selected answer from a ModuleItem to the server as a queued
 * background job and reports the outcome through ModuleEvent. All three values go into the URL
 * from uploadModuleDetail, and no request body is set. A reply with non-null data posts
 * OnUploadDetail with the raw data for type 1 or OnUploadDetailFailed otherwise, and then passes
 * the data to handleServerResponse when the show flag is set.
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
import com.dalvovia.azcare4me.entity.ModuleItem;
import com.dalvovia.azcare4me.event.ModuleEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostModuleDetailNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * The item is read only in onRun, so its values at run time are the ones sent.
     */
    private final ModuleItem item;

    public PostModuleDetailNetwork(int controllerId, ModuleItem item) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        final String url = NetworkURL.uploadModuleDetail(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context),
                this.item.getModuleId(),
                this.item.getQuizId(),
                this.item.getSelectAnswer());
        // load(url) is called with no method and no body, so Ion sends its default GET with the
        // values carried in the URL.
        Response<String> result = Ion.with(context)
                .load(url)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // A cancel during the blocking request returns here; the failure event then comes from
        // onCancel, not from this method.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // Null data ends the job with no ModuleEvent from this reply.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                // Success forwards the raw data string and its type without parsing it.
                EventBus.getDefault().post(new ModuleEvent.OnUploadDetail(data, code));
            } else {
                EventBus.getDefault().post(new ModuleEvent.OnUploadDetailFailed());
            }

            // The server message is handled after the event whichever branch ran.
            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancelling posts the upload failure event so listeners for the upload hear of it.
        EventBus.getDefault().post(new ModuleEvent.OnUploadDetailFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off from 1000 ms, doubling per run; anything else cancels and
        // reaches onCancel.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, so one retry.
        return 2;
    }
}
