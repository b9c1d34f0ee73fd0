/*
 * Saves a user's medicine and its reminder schedule to the server as a queued background job,
 * sending every field as a multipart form part. onRun chooses between two Ion POST requests that
 * differ only in the image: when the reminder carries a file it is attached as drugImage,
 * otherwise that part is left out. The reply is parsed into a BaseObject. When it has data, a type
 * of 1 posts OnUpdateMedicine and any other type posts OnUpdateMedicineFailed on the default
 * EventBus. Thrown errors are retried with backoff while isRetryableError allows, and any
 * cancellation posts the failure event.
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
import com.dalvovia.azcare4me.event.MedicineEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateMyMedicineNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Only read in this class; unlike the intake jobs, a successful reply does not replace it with
     * server data.
     */
    public MedicineReminder medicineReminder;

    public PostUpdateMyMedicineNetwork(int controllerId, MedicineReminder param) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        medicineReminder = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context ctx = getApplicationContext();
        // The endpoint takes no query parameters; language, OS and token go in the form body
        // instead.
        String url = NetworkURL.postUpdateMyMedicine();

        Response<String> res;
        // A null file selects the branch without the drugImage part; the text fields are the same
        // in both branches.
        if(medicineReminder.getFile() != null) {
            res = Ion.with(ctx)
                .load("POST", url)
                .setTimeout(60 * 1000)
                .setMultipartParameter("language", LangUtils.getLang(ctx))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(ctx))
                .setMultipartParameter("drugName", medicineReminder.getDrugName())
                .setMultipartFile("drugImage", medicineReminder.getFile())
                .setMultipartParameter("strength", medicineReminder.getStrength())
                .setMultipartParameter("myMedicineId",medicineReminder.getMyMedicineId())
                .setMultipartParameter("unitCode", medicineReminder.getUnitCode())
                .setMultipartParameter("isPRN", String.valueOf(medicineReminder.isPRN()))
                .setMultipartParameter("frequencyCode", medicineReminder.getFrequencyCode())
                .setMultipartParameter("durationCode", medicineReminder.getDurationCode())
                .setMultipartParameter("currentQuantity", medicineReminder.getCurrentQuantity())
                .setMultipartParameter("remindQuantity", medicineReminder.getRemindQuantity())
                .setMultipartParameter("durationUntilDate", medicineReminder.getDurationUntilDate())
                .setMultipartParameter("forXdays", medicineReminder.getForXdays())
                .setMultipartParameter("reminderFrequencyIntakeBulk", medicineReminder.getReminderFrequencyIntakeBulk())
                .setMultipartParameter("reminderTimeBulk", medicineReminder.getReminderTimeBulk())
                .setMultipartParameter("quantityIntakeBulk", medicineReminder.getQuantityIntakeBulk())
                .setMultipartParameter("reminderTimeWeekendBulk", medicineReminder.getReminderTimeWeekendBulk())
                .setMultipartParameter("quantityIntakeWeekendBulk", medicineReminder.getQuantityIntakeWeekendBulk())
                .asString()
                .withResponse()
                .get();
        }else {
            // Same fields and order as the file branch, minus drugImage.
            res = Ion.with(ctx)
                .load("POST", url)
                .setTimeout(60 * 1000)
                .setMultipartParameter("language", LangUtils.getLang(ctx))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(ctx))
                .setMultipartParameter("drugName", medicineReminder.getDrugName())
                .setMultipartParameter("strength", medicineReminder.getStrength())
                .setMultipartParameter("myMedicineId",medicineReminder.getMyMedicineId())
                .setMultipartParameter("unitCode", medicineReminder.getUnitCode())
                .setMultipartParameter("isPRN", String.valueOf(medicineReminder.isPRN()))
                .setMultipartParameter("frequencyCode", medicineReminder.getFrequencyCode())
                .setMultipartParameter("durationCode", medicineReminder.getDurationCode())
                .setMultipartParameter("currentQuantity", medicineReminder.getCurrentQuantity())
                .setMultipartParameter("remindQuantity", medicineReminder.getRemindQuantity())
                .setMultipartParameter("durationUntilDate", medicineReminder.getDurationUntilDate())
                .setMultipartParameter("forXdays", medicineReminder.getForXdays())
                .setMultipartParameter("reminderFrequencyIntakeBulk", medicineReminder.getReminderFrequencyIntakeBulk())
                .setMultipartParameter("reminderTimeBulk", medicineReminder.getReminderTimeBulk())
                .setMultipartParameter("quantityIntakeBulk", medicineReminder.getQuantityIntakeBulk())
                .setMultipartParameter("reminderTimeWeekendBulk", medicineReminder.getReminderTimeWeekendBulk())
                .setMultipartParameter("quantityIntakeWeekendBulk", medicineReminder.getQuantityIntakeWeekendBulk())
                .asString()
                .withResponse()
                .get();
        }

        // If the job was cancelled during the upload, onRun stops here without parsing the reply
        // or posting anything.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(res.getResult());
        boolean isShow = baseObject.isShow();

        // Null data means no event of either kind and no handleServerResponse call.
        if(baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            // The success event carries only the type, not the parsed data.
            if(type == 1) {
                EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicine(type));
            }else{
                EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicineFailed());
            }
            // Called only when the server flags the reply for display, after the event above has
            // been posted.
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted for every cancel reason, unlike the intake job, which posts only for the
        // retry-limit and should-re-run reasons.
        EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicineFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The backoff begins at 1000 ms and doubles with each run count; under the two-run
            // limit only the first wait applies.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // At most two runs; reaching the limit cancels the job, which triggers onCancel and its
        // failure event.
        return 2;
    }
}
