/*
 * Sends one PRN intake for a medicine to the server as a queued job and reports the result on the
 * default EventBus. onRun puts the language, OS, token, medicine id, intake date, time taken and
 * dosage into the query URL from NetworkURL.postUpdateMedicineIntakePRN. It then posts an empty
 * body with Ion and waits for the reply. On a type-1 reply the held reminder is replaced with the
 * server's parsed copy, which OnUpdatePRNIntake carries; any other type posts
 * OnUpdatePRNIntakeFailed. Retries follow isRetryableError with exponential backoff, and
 * cancellation itself posts no event.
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
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.PRNEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdatePRNIntakeNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * After a type-1 reply this holds the reminder parsed from the server data, not the caller's
     * object.
     */
    public MedicineReminder medicineReminder;

    public PostUpdatePRNIntakeNetwork(int controllerId, MedicineReminder medicineReminder) {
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
        // Unlike the scheduled intake job, this uses getMyMedicineId, adds the intake date and
        // sends no yes/no answer.
        String url = NetworkURL.postUpdateMedicineIntakePRN(language,mobile,token
                ,medicineReminder.getMyMedicineId(),
                medicineReminder.getIntakeDate(),
                medicineReminder.getTimetaken(),
                medicineReminder.getDosageIntake());

        Response<String> res = Ion.with(ctx)
                .load("POST", url)
                .setTimeout(60 * 1000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();

        // If the job was cancelled during the request, the run ends here without parsing or
        // posting.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(res.getResult());
        boolean isShow = baseObject.isShow();

        // With null data the job posts nothing and skips handleServerResponse.
        if(baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if(type == 1) {
                medicineReminder = MedicineReminder.toData(data);
                EventBus.getDefault().post(new PRNEvent.OnUpdatePRNIntake(type, medicineReminder));
            }else{
                EventBus.getDefault().post(new PRNEvent.OnUpdatePRNIntakeFailed());
            }
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Only delegates to the base class; unlike the other jobs here, no failure event is posted
        // on cancellation.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Waits 1000 ms before the second run; the two-run limit leaves no room for a longer
            // wait.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
