/*
 * Fetches notification tips for the current user as a queued job and posts them on the default
 * EventBus. onRun builds the URL from language, OS and token, blocks for the response, and parses
 * the data into the same Notification type that GetNotificationNetwork uses. A type of 1 posts
 * NotificationEvent.OnGetList, and any other type or a cancel posts OnGetListFailed. A subscriber
 * therefore cannot tell from the event class alone whether tips or the full list arrived. A server
 * message is shown when the response asks for it.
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
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.notification.Notification;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetNotificationTipsNetwork extends BaseNetwork {

    private final int controllerId;

    public GetNotificationTipsNetwork(int controllerId) {
        // Priority 1000 in the job queue.
        super(new Params(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // The same failure event as GetNotificationNetwork, so a cancel here also reaches
        // listeners of that list.
        EventBus.getDefault().post(new NotificationEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();

        final String url = NetworkURL.getNotificationTips(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context));

        Builders.Any.B getRequest = Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Blocks until the response or the 60 000 ms timeout; a thrown failure goes to the retry
        // decision below.
        Response<String> response = ionRequest.get();

        // Stops a cancelled job from posting after onCancel has already reported failure.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);
        boolean isShow = baseObject.isShow();
        // With null data, neither an event nor a server message follows.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            // For example, type 1 posts the parsed list with status 1, while type 0 posts
            // OnGetListFailed.
            if (status == 1){
                ArrayList<Notification> list = Notification.toList(result);
                EventBus.getDefault().post(new NotificationEvent.OnGetList(list, status));
            } else {
                EventBus.getDefault().post(new NotificationEvent.OnGetListFailed());
            }

            // prompt server response message
            if (isShow) {
                // This runs for both outcomes, after the event has been posted.
                BaseNetwork.handleServerResponse(result, status);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The backoff starts at 1000 ms for the first retry.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // The limit counts runs, so with 2 a second failure cancels the job and onCancel posts the
        // failure event.
        return 2;
    }
}
