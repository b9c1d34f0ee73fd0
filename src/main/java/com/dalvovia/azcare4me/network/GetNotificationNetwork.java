/*
 * Loads the current user's notification list as a queued background job and reports it on the
 * default EventBus. onRun builds the URL from language, token and the acknowledgement flag, then
 * waits for the response. A type of 1 posts OnGetList with the parsed notifications, and any other
 * type posts OnGetListFailed. When the server sets its show flag, the data and type are also
 * passed to handleServerResponse. Failures thrown while running are retried with backoff up to the
 * retry limit, and any cancel posts OnGetListFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.NotificationEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.notification.Notification;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetNotificationNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * This is a boxed Boolean, so a null is passed to NetworkURL.getNotification as it is.
     */
    private final Boolean isAck;

    public GetNotificationNetwork(int controllerId,  Boolean isAck) {
        // Queue priority 1000, the same as the other fetch jobs here.
        super(new Params(1000));
        this.controllerId = controllerId;
        this.isAck = isAck;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Posted for every cancel reason, including an exhausted retry limit.
        EventBus.getDefault().post(new NotificationEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();

        final String url = NetworkURL.getNotification(LangUtils.getLang(context),
                UserUtil.getToken(context),
                isAck);

        Builders.Any.B getRequest = Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Waits up to the 60 000 ms timeout for the response. A thrown failure here skips all
        // event posting and goes to shouldReRunOnThrowable.
        Response<String> response = ionRequest.get();

        // Without this check, a cancelled job could post a result after onCancel has already
        // posted OnGetListFailed.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);
        boolean isShow = baseObject.isShow();
        // Null data posts no event and shows no server message.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            if (status == 1){
                ArrayList<Notification> list = Notification.toList(result);
                EventBus.getDefault().post(new NotificationEvent.OnGetList(list, status));
            } else {
                EventBus.getDefault().post(new NotificationEvent.OnGetListFailed());
            }

            // prompt server response message
            if (isShow) {
                // Runs after the success or failure event has been posted, for any type the server
                // sent.
                BaseNetwork.handleServerResponse(result, status);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only errors that isRetryableError accepts are retried, starting with a 1000 ms delay.
        // Any other error cancels the job and leads to onCancel.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs in total: one initial run and at most one retry.
        return 2;
    }
}
