/*
 * Reports one medicine intake to the server as a queued background job and announces the outcome
 * on the default EventBus. onRun reads the language, OS and token and puts them in the query URL
 * with the reminder's minute id, time taken, dosage and yes/no answer. It then sends an
 * empty-bodied POST with Ion and blocks until the reply arrives. A reply of type 1 replaces the
 * held reminder with the server's copy and posts OnUpdateMedicineIntake; any other type posts
 * OnUpdateMedicineIntakeFailed. Thrown errors go through shouldReRunOnThrowable, and onCancel
 * posts the failure event only when retrying has ended the job.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.CancelReason;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateMedicineIntakeNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Public and reassigned in onRun after a type-1 reply, so after a success it holds the
     * reminder parsed from the server data, not the one passed in.
     */
    public MedicineReminder medicineReminder;

    public PostUpdateMedicineIntakeNetwork(int controllerId, MedicineReminder medicineReminder) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.medicineReminder = medicineReminder;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context ctx = getApplicationContext();
        String language = LangUtils.getLang(ctx);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(ctx);
        // Every value travels in the URL and the body stays empty, which is why Content-Length is
        // set to 0 below.
        String url = NetworkURL.postUpdateMedicineIntake(language,mobile,token
                ,medicineReminder.getMyMedicineReminderMinutesId(),
                medicineReminder.getTimetaken(),
                medicineReminder.getDosageIntake(),
                medicineReminder.getYesNo());

        Response<String> res = Ion.with(ctx)
                .load("POST", url)
                .setTimeout(60 * 1000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();

        // If the job was cancelled while the request was in flight, the reply is dropped here and
        // onRun posts no event.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(res.getResult());
        boolean isShow = baseObject.isShow();

        // With null data nothing is posted at all, neither success nor failure, and
        // handleServerResponse is skipped.
        if(baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if(type == 1) {
                medicineReminder = MedicineReminder.toData(data);
                EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntake(type, medicineReminder));
            }else{
                EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntakeFailed());
            }
            // Runs after the event has been posted, and only when the server flags the reply for
            // display.
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Other cancel reasons post nothing, so listeners hear of a failure only when retrying
        // stopped: after the second failed run, or when shouldReRunOnThrowable returned CANCEL.
        if (cancelReason == CancelReason.REACHED_RETRY_LIMIT
                || cancelReason == CancelReason.CANCELLED_VIA_SHOULD_RE_RUN) {
            EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntakeFailed());
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The backoff starts at 1000 ms and doubles with each run in the job queue; with a
            // limit of 2, only one wait of 1000 ms after the first run can occur.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // Caps the job at two runs in total.
        return 2;
    }
}
