/*
 * Tells the server the index of the last message read in one chat channel, as a queued background
 * job, and reports the result through LastMessageStatusEvent. The token, OS, language, channel id
 * and last message index all go into the URL, so the POST has an empty body, a zero Content-Length
 * header and a 60-second timeout. After the blocking call, a non-null data field posts
 * OnLastMessageStatus for type 1 or OnLastMessageStatusFailed otherwise. Neither event carries the
 * reply data.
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
import com.dalvovia.azcare4me.event.LastMessageStatusEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostMessageStatusNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Set once in the constructor and read only by onRun when it builds the URL.
     */
    private String channelSid;
    private int lastMessageIndex;

    public PostMessageStatusNetwork(int controllerId, String channelSid, int lastMessageIndex) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.channelSid = channelSid;
        this.lastMessageIndex = lastMessageIndex;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        // The argument order here is token, OS, language, unlike the helpers in the other jobs of
        // this package that take language first; keep it aligned with
        // setChatReadingLastMessageIndex's parameters.
        final String url = NetworkURL.setChatReadingLastMessageIndex(
                UserUtil.getToken(context),
                MyMobileInfo.getOS(),
                LangUtils.getLang(context),
                channelSid,
                lastMessageIndex
        );
        Response<String> result = Ion.with(context)
                .load("POST", url)
                .setTimeout(60 * 1000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json")
                .asString().withResponse()
                .get();
        // Returning after a cancel that came in during the blocking call drops the reply without
        // posting any status event.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // A reply with null data produces no event and no server message.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                EventBus.getDefault().post(new LastMessageStatusEvent.OnLastMessageStatus());
            } else {
                EventBus.getDefault().post(new LastMessageStatusEvent.OnLastMessageStatusFailed());
            }

            // handleServerResponse runs after the event is posted, for success and failure alike.
            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Only the base handling runs, so a cancelled or abandoned job posts no
        // OnLastMessageStatusFailed.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Exponential backoff from 1000 ms: 1000 ms after the first run, doubling after each later
        // one; non-retryable errors cancel.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Caps the job at two runs, one first attempt and one retry.
        return 2;
    }
}
