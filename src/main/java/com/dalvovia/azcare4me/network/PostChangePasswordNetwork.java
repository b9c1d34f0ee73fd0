/*
 * Changes the signed-in user's password as a queued job. onRun POSTs a URL-encoded form with the
 * old and new password, token, language, OS and the fixed application code AZC, then blocks on
 * Ion's get() for the string reply. The parsed type picks the ProfileEvent: 0 or 1 posts
 * OnPasswordUpdate with the server message and type, and any other type posts
 * OnPasswordUpdateFailed with a localized text. Cancellation, including a non-retryable error or
 * the end of retries, posts that same failure event.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostChangePasswordNetwork extends BaseNetwork {

    private final int controllerId;
    private final String newPass;
    private final String oldPas;

    public PostChangePasswordNetwork(int controllerId, String newPass, String oldPas) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.newPass = newPass;
        this.oldPas = oldPas;
    }

    @Override
    public final void onCancel(int i, @Nullable Throwable throwable) {
        super.onCancel(i, throwable);
        // The failure text comes from app resources through the application context, so it is
        // local text rather than the server's message.
        EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed(getApplicationContext().getString(R.string.failed_to_update_your_password)));
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postChangePassword();
        // get() waits for the reply and throws if the request fails, so the thrown error goes
        // through shouldReRunOnThrowable and is retried or cancelled there.
        Response<String> stringResponse = Ion.with(context)
                .load("POST", url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .setBodyParameter("language", LangUtils.getLang(context))
                .setBodyParameter("mobile", MyMobileInfo.getOS())
                .setBodyParameter("token", UserUtil.getToken(context))
                .setBodyParameter("oldPassword", oldPas)
                .setBodyParameter("newPassword", newPass)
                .setBodyParameter("applicationCode", "AZC")
                .asString()
                .withResponse()
                .get();
        // A cancelled run stops before parsing; onCancel has its own failure event.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(stringResponse.getResult());
        boolean isShow = baseObject.isShow();
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();
            // Types 0 and 1 both produce OnPasswordUpdate, and the type travels in the event, so
            // the receiver must tell the two apart itself.
            if (type == 1 || type == 0){
                EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdate(message, type));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed(context.getString(R.string.failed_to_update_your_password)));
            }
            // With isShow set, the message and type also go to handleServerResponse, whichever
            // event was posted.
            if (isShow) BaseNetwork.handleServerResponse(message, type);
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, after which the queue cancels the job and onCancel posts the failure
        // text.
        return 2;
    }

    @Override
    public void onAdded() {

    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors wait a backoff from 1000 ms that grows with runCount; others cancel the
        // job.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
