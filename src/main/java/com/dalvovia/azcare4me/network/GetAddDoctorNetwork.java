/*
 * Queued job that sends a doctor add-or-delete request and reports the outcome as a ConsentEvent
 * on the default EventBus. The caller's type string and doctorId go into the URL built by
 * NetworkURL.getAddDoctorNetwork. A server type of 1 posts OnAddDeleteDoctor with the raw data;
 * any other type posts OnAddDeleteDoctorFailed, as does cancellation. Retryable errors are retried
 * once after a 1000 ms backoff.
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
import com.dalvovia.azcare4me.event.ConsentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetAddDoctorNetwork extends BaseNetwork {

    /**
     * Request type chosen by the caller and sent unchanged; it is separate from the int result
     * code read from the reply in onRun.
     */
    private final String type;
    private final String doctorId;

    public GetAddDoctorNetwork(String type, String doctorId) {
        // At least 1000 ms passes before the first run.
        super(new Params(Priority.MID).delayInMs(1000));
        this.type = type;
        this.doctorId = doctorId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancellation is reported as an add or delete failure.
        EventBus.getDefault().post(new ConsentEvent.OnAddDeleteDoctorFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);

        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        // this.type is the caller's string; the local int type declared further down holds the
        // server's code and shadows this field from its declaration onward.
        String url = NetworkURL.getAddDoctorNetwork(lang, mobile, token, this.type, doctorId);

        // Blocking GET with a 60000 ms timeout; thrown errors go to shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // A job cancelled during the request exits without posting.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            // From here on, type means the server's result code.
            int type = baseObject.getType();

            if (type == 1) {
                EventBus.getDefault().post(new ConsentEvent.OnAddDeleteDoctor(data, type));
            }else {
                EventBus.getDefault().post(new ConsentEvent.OnAddDeleteDoctorFailed());
            }
            if (isShowDialog) {
                // Passes baseObject.getData(), the same string as data, whenever the show flag is
                // set.
                BaseNetwork.handleServerResponse(baseObject.getData(), type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Retryable errors back off from 1000 ms; any other error cancels the job and posts the
        // failure event.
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
