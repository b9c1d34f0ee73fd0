/*
 * Job that posts a health risk assessment JSON string to the server and reports the outcome on the
 * default EventBus. The job queue calls onRun, which builds the URL from language, OS, token and
 * JSON, sends language, OS, token and the encoded JSON as form fields, waits for the response and
 * parses it as a BaseObject. Type 1 posts a success event and other types post a failure event.
 * When the job is cancelled, onCancel posts the same failure event. shouldReRunOnThrowable and
 * getRetryLimit decide whether a thrown error earns another run.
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
import com.dalvovia.azcare4me.event.HealthRiskAssessmentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class UploadHealthRiskAssessmentNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Assessment payload as given by the caller; onRun passes it to the URL builder and, through
     * toByte, as the body field named json.
     */
    private final String json;

    public UploadHealthRiskAssessmentNetwork(int controllerId, String param) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.json = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // Language, OS and token are read at run time, not at construction, and are read again for
        // the body below.
        String url = NetworkURL.uploadHealthRiskAssessment(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), this.json);
        // get() blocks the job thread until Ion finishes, so the code below always sees a
        // completed response or never runs.
        Response<String> asString = Ion.with(context)
                .load("POST",  url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .setBodyParameter("language",LangUtils.getLang(context))
                .setBodyParameter("mobile", MyMobileInfo.getOS())
                .setBodyParameter("token",UserUtil.getToken(context))
                .setBodyParameter("json",toByte(this.json))
                .asString()
                .withResponse()
                .get();

        // A job cancelled while the request was in flight stops here, so onRun neither parses the
        // response nor posts an event.
        if (isCancelled()) return;

        BaseObject response = BaseObject.fromJson(asString.getResult());
        boolean isShow = response.isShow();
        String result;
        int type;
        // A response whose data is null posts no event from onRun at all.
        if ((result = response.getData()) != null) {
            type = response.getType();
            // Only type 1 counts as success; type 0 or 2, for example, posts
            // OnPostAssessmentFailed.
            if (type == 1) {
                EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnPostAssessment(true, type));
            } else EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnPostAssessmentFailed());

            // The server's isShow flag, not the type, decides whether handleServerResponse gets
            // the data, so a successful answer can reach it too.
            if (isShow) {
                handleServerResponse(result, type);
            }
        }
    }

    @Override
    public final void onCancel(int reason, @Nullable Throwable throwable) {
        super.onCancel(reason, throwable);
        EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnPostAssessmentFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable error reruns after an exponential backoff with a 1000 ms base, scaled by
        // runCount. Any other throwable cancels the job, which leads to onCancel.
        if (isRetryableError(throwable)) return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // With a limit of 2, a job that keeps failing with retryable errors runs at most twice
        // before the queue cancels it.
        return 2;
    }
}
