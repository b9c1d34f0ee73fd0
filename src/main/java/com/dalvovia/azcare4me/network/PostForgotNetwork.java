/*
 * Sends a forgot request as a queued job: NetworkURL.postForgot builds the URL from the
 * isForgotUserId flag, the language and the entered value. Types 0 and 1 post
 * ForgotEvent.OnForgot, which carries isForgotUserId so listeners know which request it answers.
 * Other types and any cancellation post OnForgotFailed.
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
import com.dalvovia.azcare4me.event.ForgotEvent;
import com.dalvovia.azcare4me.util.LangUtils;

import org.greenrobot.eventbus.EventBus;

public class PostForgotNetwork extends BaseNetwork {
    /**
     * Chooses the kind of forgot request in the URL, and is passed back in OnForgot.
     */
    private final boolean isForgotUserId;
    private final String forgotValue;

    public PostForgotNetwork(boolean isForgotUserId, String forgotValue) {
        super(SharedCalls.networkParams(1000));
        this.isForgotUserId = isForgotUserId;
        this.forgotValue = forgotValue;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Runs on cancellation, including after the retry limit is reached, and posts OnForgotFailed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ForgotEvent.OnForgotFailed());
    }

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
        String url = NetworkURL.postForgot(isForgotUserId, LangUtils.getLang(context), forgotValue);

        // All inputs travel in the URL, so the request has no body; load(url) with no method given
        // uses Ion's default GET.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url));
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson((String) response.getResult());
        boolean show = object.isShow();
        // A null data payload ends the run without posting any event.
        if (object.getData() == null) return;
        String string = object.getData();
        int type = object.getType();
        if (type == 1 || type == 0) {
            EventBus.getDefault().post(new ForgotEvent.OnForgot(string, type, isForgotUserId));
        } else {
            EventBus.getDefault().post(new ForgotEvent.OnForgotFailed());
        }

        if (show) {
            handleServerResponse(string, type);
        }
    }

    /**
     * Caps the job at two runs; once reached, the queue cancels the job and onCancel reports the
     * failure.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
