/*
 * Queued job that loads the user's appointment history and posts it on the default EventBus as a
 * list of HistoryItem. onRun blocks on a GET built by NetworkURL.getAppointmentHistory from
 * language, OS and token. A type-1 reply is converted by HistoryItem.toList and posted in
 * OnHistory; other types, and cancellation, post OnHistoryFailed. Retryable errors get one retry
 * after a 1000 ms backoff.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.Appointment.History.HistoryItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetAppointmentHistoryNetwork extends BaseNetwork {

    public GetAppointmentHistoryNetwork() {
        // Start delay of at least 1000 ms.
        super(new Params(Priority.MID).delayInMs(1000));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Also posted when the second failed run ends the job.
        EventBus.getDefault().post(new AppointmentEvent.OnHistoryFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);

        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String url = NetworkURL.getAppointmentHistory(lang, mobile, token);

        // get() blocks for up to 60000 ms; an exception here goes to shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // A cancellation during the request means no event is posted from this run.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        // When the envelope has no data, no event is posted and no dialog handling runs.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                // getData() is read again here; it returns the same string held in data.
                ArrayList<HistoryItem> list = HistoryItem.toList(baseObject.getData());
                EventBus.getDefault().post(new AppointmentEvent.OnHistory(list, type));
            }else {
                EventBus.getDefault().post(new AppointmentEvent.OnHistoryFailed());
            }
            if (isShowDialog) {
                // Runs for success and failure whenever the show flag is set.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Backoff of 1000 ms for retryable errors; any other error cancels the job.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // Two runs at most.
        return 2;
    }
}
