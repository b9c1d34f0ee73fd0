/*
 * Queued job that loads the user's upcoming appointments and posts them on the default EventBus as
 * a list of UpcomingItem. onRun builds the GET URL with NetworkURL.getAppointmentUpcoming from the
 * current language, OS and token, then blocks on the request. A type-1 reply is converted by
 * UpcomingItem.toList and sent in OnUpcoming; other types, and cancellation, send
 * OnUpcomingFailed. Retryable errors get one retry after 1000 ms; others cancel the job.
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
import com.dalvovia.azcare4me.view.Appointment.Upcoming.UpcomingItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetAppointmentUpcomingNetwork extends BaseNetwork {

    private final String startDate;
    private final String endDate;

    public GetAppointmentUpcomingNetwork(String startDate, String endDate) {
        // Waits at least 1000 ms before the first run.
        super(new Params(Priority.MID).delayInMs(1000));
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted on every cancellation, so anything waiting for the list gets an answer either
        // way.
        EventBus.getDefault().post(new AppointmentEvent.OnUpcomingFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);

        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        // Language, OS and token are read at the start of each run, so a retry uses their current
        // values.
        String url = NetworkURL.getAppointmentUpcoming(lang, mobile, token);

        // Blocks for up to 60000 ms; an exception ends the run and goes to shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // Cancellation during the request skips parsing and posting.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        // A reply without data produces no event and no dialog handling.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            // Only type 1 is success; for example, a reply of type 0 with data posts
            // OnUpcomingFailed.
            if (type == 1) {
                ArrayList<UpcomingItem> list = UpcomingItem.toList(baseObject.getData());
                EventBus.getDefault().post(new AppointmentEvent.OnUpcoming(list, type));
            }else {
                EventBus.getDefault().post(new AppointmentEvent.OnUpcomingFailed());
            }
            if (isShowDialog) {
                // Runs after either branch when the show flag is set.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Backoff starts at 1000 ms for retryable errors; any other error cancels the job.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // Two runs at most, then onCancel posts OnUpcomingFailed.
        return 2;
    }
}
