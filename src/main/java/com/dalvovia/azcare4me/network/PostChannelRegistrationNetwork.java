/*
 * Registers a channel for a clinic with the server as a queued job. onRun builds a URL with token,
 * OS, language, clinic id and channel sid, POSTs it with an empty body and parses the string
 * reply. Type 1 posts OnChannelRegister carrying the type and the constructor's channel sid and
 * clinic name. Any other type, and any cancellation, posts OnChannelRegisterFailed.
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
import com.dalvovia.azcare4me.event.ChannelRegistrationEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostChannelRegistrationNetwork extends BaseNetwork {

    private String clinicId;
    private String channelSid;
    private final int controllerId;
    private String clinicName;

    public PostChannelRegistrationNetwork(int controllerId, String clinicId, String channelSid, String clinicName){
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.clinicId = clinicId;
        this.channelSid = channelSid;
        this.clinicName = clinicName;
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // Every field is carried in the URL, which is why the request below declares a zero
        // Content-Length.
        String url = NetworkURL.registerChannel(UserUtil.getToken(context), MyMobileInfo.getOS(),
                LangUtils.getLang(context), clinicId, channelSid);

        Response<String> stringResponse = SharedCalls.awaitString(Ion.with(context)
                .load("POST", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));
        // A cancelled run returns without an event; onCancel posts the failure.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(stringResponse.getResult());
        boolean isShow = baseObject.isShow();
        // Null data leaves listeners with no registration event from this run.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1){
                // The event carries channelSid and clinicName from the constructor, not values
                // from the reply.
                EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegister(type, channelSid, clinicName));
            } else {
                EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegisterFailed());
            }
            // isShow alone decides whether the message and type go to handleServerResponse.
            if (isShow) BaseNetwork.handleServerResponse(message, type);
        }
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Any cancellation reports the registration as failed.
        EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegisterFailed());
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Returns null instead of a backoff or CANCEL constraint, unlike the other jobs here, so
        // the queue's own handling of a null answer applies.
        return null;
    }
}
