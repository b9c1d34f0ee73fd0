/*
 * Queued job that loads the user's pending appointments and posts them on the default EventBus as
 * a list of PendingItem. The GET URL comes from NetworkURL.getAppointmentPending with language, OS
 * and token, and onRun blocks until the reply or a timeout. Type 1 leads to PendingItem.toList and
 * OnPending; any other type, and any cancellation, leads to OnPendingFailed. Thrown errors are
 * retried or cancel the job.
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
import com.dalvovia.azcare4me.view.Appointment.Pending.PendingItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetAppointmentPendingNetwork extends BaseNetwork {

    public GetAppointmentPendingNetwork() {
        // The first run comes at least 1000 ms after the job is added.
        super(new Params(Priority.MID).delayInMs(1000));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancellation of any kind, including running out of runs, reports a pending-list failure.
        EventBus.getDefault().post(new AppointmentEvent.OnPendingFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);

        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String url = NetworkURL.getAppointmentPending(lang, mobile, token);

        // Blocking GET with a 60000 ms timeout.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // A reply that arrives after cancellation is ignored.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        // Without data, neither OnPending nor OnPendingFailed is posted.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                // Parses the same data string held in the local above.
                ArrayList<PendingItem> list = PendingItem.toList(baseObject.getData());
                EventBus.getDefault().post(new AppointmentEvent.OnPending(list, type));
            }else {
                EventBus.getDefault().post(new AppointmentEvent.OnPendingFailed());
            }
            if (isShowDialog) {
                // The show flag alone decides whether handleServerResponse runs.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // After the first failed run, a retryable error waits 1000 ms; any other error cancels the
        // job.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // At most two runs before onCancel.
        return 2;
    }
}
