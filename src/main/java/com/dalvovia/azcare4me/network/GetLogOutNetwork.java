/*
 * Logs the user out on the server by calling the Logout endpoint with the stored token, and
 * reports the result on the default EventBus. The URL is built from NetworkURL.SWITCHPLUS_HOST
 * with the path parts /Json/ and Logout plus a token query parameter. onRun waits for the reply
 * with a 60-second timeout and unwraps the BaseObject envelope. A type of 1 posts OnLogOut with
 * the server's message text; any other type, and any cancellation, posts OnLogOutFailed.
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
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 個人資料 - 登出
 */

public class GetLogOutNetwork extends BaseNetwork {

    public GetLogOutNetwork() {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor.
        super(SharedCalls.networkParams(1000));
    }


    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only errors that isRetryableError accepts are retried, with waits starting at 1000 ms
        // and doubling per run. Anything else cancels the job, which posts OnLogOutFailed.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String token = UserUtil.getToken(context);

        // The token travels as the token query parameter; this job reads it from UserUtil but does
        // not change it.
        String url = SharedCalls.urlBuilder(new StringBuilder(), NetworkURL.SWITCHPLUS_HOST, "/Json/", "Logout")
                .appendQueryParameter("token", token)
                .toString();

        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json"));

        // After a cancel during the request, the reply is dropped, and onCancel alone reports the
        // failure.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // The data field is used here as a plain message string and passed as-is, not parsed, to
        // both OnLogOut and handleServerResponse.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                EventBus.getDefault().post(new ProfileEvent.OnLogOut(message, type));

            } else {
                EventBus.getDefault().post(new ProfileEvent.OnLogOutFailed());
            }

            // handleServerResponse runs only when the envelope's show flag is set, and after the
            // logout event has been posted.
            if (isShow) {
                BaseNetwork.handleServerResponse(message, type);
            }
        }
    }


    @Override
    public final int getRetryLimit() {
        // Together with the 1000 ms backoff, this allows one rerun of a failed logout before the
        // job is cancelled.
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancel posts OnLogOutFailed, the same event as a failed logout.
        EventBus.getDefault().post(new ProfileEvent.OnLogOutFailed());
    }
}
