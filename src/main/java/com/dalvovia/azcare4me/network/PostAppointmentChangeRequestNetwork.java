/*
 * Requests a new date for an appointment as a background job: onRun sends the appointment id and
 * the requested date, with the language, OS and stored token, as a multipart POST. Types 1 and 0
 * both post AppointmentEvent.OnChangeRequest with the data and type, and any other type posts
 * OnChangeRequestFailed. A cancellation by the job queue posts OnChangeRequestFailed too.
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
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostAppointmentChangeRequestNetwork extends BaseNetwork {

    private final int controllerId;
    private final String appointmentId;
    /**
     * Sent unchanged as the changeDate field; no format is checked here.
     */
    private final String changeDate;

    public PostAppointmentChangeRequestNetwork(int controllerId,String appointmentId,String changeDate) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.appointmentId = appointmentId;
        this.changeDate = changeDate;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Reached whenever the queue gives up, so the caller gets a failure event even when no reply
     * arrived.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new AppointmentEvent.OnChangeRequestFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.postAppointmentChangeRequest();
        // get() blocks until the reply or an error; errors leave onRun and are judged by
        // shouldReRunOnThrowable.
        Response<String> response = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("appointmentId", appointmentId)
                .setMultipartParameter("changeDate", changeDate)
                .asString()
                .withResponse()
                .get();

        // A cancelled job ignores its reply.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // When data is null, no event is posted.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            switch (type) {
                // Type 0 is also passed on as a change-request event, so the subscriber must read
                // the type to tell the two outcomes apart.
                case 1:
                case 0:
                    EventBus.getDefault().post(new AppointmentEvent.OnChangeRequest(data, type));
                    break;
                default:
                    EventBus.getDefault().post(new AppointmentEvent.OnChangeRequestFailed());
                    break;
            }

            if (isShow) {
                handleServerResponse(data, type);
            }
        }


    }

    /**
     * Retries accepted errors after an exponential delay from 1000 ms; the rest cancel the job.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000 * 1);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    /**
     * Two runs in total, so at most one retry.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
