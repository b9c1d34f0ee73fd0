/*
 * Saves a medicine reminder as a background job: onRun sends the reminder's fields, the language,
 * the OS and the stored token as a multipart POST, adding the drug image only when the reminder
 * has a file. A type 1 reply posts MedicineEvent.OnAddMedicine, and any other type posts
 * OnAddMedicineFailed carrying the server's data text. A cancellation by the job queue posts
 * OnAddMedicineFailed with the app's generic error string. Request errors are retried with backoff
 * or cancel the job.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.MedicineEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostAddMedicineNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Public and not final, so the reminder read in onRun is whatever the field holds when the job
     * executes.
     */
    public MedicineReminder medicineReminder;

    public PostAddMedicineNetwork(int controllerId, MedicineReminder medicineReminder) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.medicineReminder = medicineReminder;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Fires whenever the queue gives the job up, including after retries run out; the message
     * comes from string resources because no server text exists on this path.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new MedicineEvent.OnAddMedicineFailed(getApplicationContext().getString(R.string.unexpected_error)));
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.postAddMedication();
        Response<String> response;
        // The two requests are identical except for the drugImage file part, which is left out
        // when the reminder has no file; any field added to one branch must also be added to the
        // other.
        if(medicineReminder.getFile() != null) {
            // Waits up to 60 seconds for the reply; get() blocks this job thread and rethrows a
            // failure out of onRun. isPRN is sent as "true" or "false" through String.valueOf, and
            // the bulk fields are passed as the strings the reminder returns.
            response = Ion.with(context)
                    .load("POST", url)
                    .setTimeout(60 * 1000)
                    .setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", UserUtil.getToken(context))
                    .setMultipartParameter("drugName", medicineReminder.getDrugName())
                    .setMultipartFile("drugImage", medicineReminder.getFile())
                    .setMultipartParameter("strength", medicineReminder.getStrength())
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
            // Same form as above without the image part, and with the same 60 second timeout.
            response = Ion.with(context)
                    .load("POST", url)
                    .setTimeout(60 * 1000)
                    .setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", UserUtil.getToken(context))
                    .setMultipartParameter("drugName", medicineReminder.getDrugName())
                    .setMultipartParameter("strength", medicineReminder.getStrength())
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

        // A reply that arrives after cancellation is ignored so no success event follows it.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // With no data payload, no event is posted and handleServerResponse is skipped.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            switch (type) {
                // Only type 1 means the reminder was added; the event carries just the type.
                case 1:
                    EventBus.getDefault().post(new MedicineEvent.OnAddMedicine(type));
                    break;
                default:
                    // For a failed reply, the data string is handed to the subscriber as the
                    // failure message.
                    EventBus.getDefault().post(new MedicineEvent.OnAddMedicineFailed(data));
                    break;
            }

            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    /**
     * Errors that isRetryableError accepts are retried after an exponential delay from a 1000 ms
     * base, so the first retry waits 1000 ms; other errors cancel at once.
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
     * Two runs in total; after that the queue cancels the job and onCancel reports the generic
     * error.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
