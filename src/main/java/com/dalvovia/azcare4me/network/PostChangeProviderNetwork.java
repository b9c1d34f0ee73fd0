/*
 * Sends the tracker string to the server as a queued job. onRun POSTs a multipart form with that
 * string as the device field, along with token, language and OS, then parses the reply into a
 * ProfileEvent. Type 1 posts OnProviderUpdate with the server message, other types post
 * OnProviderUpdateFailed, and every cancellation posts the same failure event. Retryable errors
 * are rerun with exponential backoff, and other errors cancel the job.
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
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostChangeProviderNetwork extends BaseNetwork {

    private final int controllerId;
    private final String tracker;

    public PostChangeProviderNetwork(int controllerId, String tracker) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.tracker = tracker;
    }

    @Override
    public final void onCancel(int i, @Nullable Throwable throwable) {
        super.onCancel(i, throwable);
        // Called on cancellation and when retries run out, so a failed change always reaches
        // listeners as OnProviderUpdateFailed.
        EventBus.getDefault().post(new ProfileEvent.OnProviderUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postChangeProvider();
        // The constructor's tracker value is sent under the form name device.
        Response<String> stringResponse = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("device", tracker));
        // A cancelled run posts nothing here; the failure comes from onCancel.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(stringResponse.getResult());
        boolean isShow = baseObject.isShow();
        // When data is null, no ProfileEvent is posted from this run.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1){
                EventBus.getDefault().post(new ProfileEvent.OnProviderUpdate(message, type));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnProviderUpdateFailed());
            }
            // Server-side display is decided by isShow alone, apart from the success check above.
            if (isShow) BaseNetwork.handleServerResponse(message, type);
        }
    }

    @Override
    public final int getRetryLimit() {
        // Caps the job at two runs before the queue cancels it.
        return 2;
    }

    @Override
    public void onAdded() {

    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts at 1000 ms and grows with runCount; non-retryable errors return CANCEL.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
