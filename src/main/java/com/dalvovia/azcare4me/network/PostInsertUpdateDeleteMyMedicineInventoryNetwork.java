/*
 * Pushes one medicine reminder's stock change to the server as a queued background job and reports
 * the outcome on EventBus. Every value travels in the URL, built from the language, OS, token and
 * the reminder's id, current quantity, remind quantity and mode, so the POST carries no body.
 * After the blocking request, a reply with non-null data posts OnUpdateInventory for type 1 or
 * OnUpdateInventoryFailed otherwise. It then hands the data to handleServerResponse when the
 * reply's show flag is set.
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
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostInsertUpdateDeleteMyMedicineInventoryNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Public and not final, so callers can replace the reminder after construction; onRun reads it
     * only when the job runs, so the values sent are the ones held at that moment.
     */
    public MedicineReminder medicineReminder;

    public PostInsertUpdateDeleteMyMedicineInventoryNetwork(int controllerId, MedicineReminder medicineReminder) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.medicineReminder = medicineReminder;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
                // getMode is sent unchanged as the last URL value; this class never branches on
                // it.
                final String url = NetworkURL.postInsertUpdateDeleteMyMedicineInventory(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context),
                medicineReminder.getMyMedicineId(),
                medicineReminder.getCurrentQuantity(),
                medicineReminder.getRemindQuantity(),
                medicineReminder.getMode());
        // The zero Content-Length header matches a request with no body, and the 60-second timeout
        // bounds how long the job thread blocks in get().
        Response<String> result = Ion.with(context)
                .load("POST", url)
                .setTimeout(60 * 1000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json")
                .asString().withResponse()
                .get();
        // The job may have been cancelled while the request blocked; returning here drops the
        // reply without posting either inventory event.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // A reply with null data posts neither event and shows nothing.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                EventBus.getDefault().post(new ReminderEvent.OnUpdateInventory(code));
            } else {
                EventBus.getDefault().post(new ReminderEvent.OnUpdateInventoryFailed());
            }

            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Only the base handling runs here, so a cancelled or abandoned job posts no
        // OnUpdateInventoryFailed and listeners get no event for it.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Non-retryable errors cancel the job; retryable ones wait 1000 ms doubled per run, so
        // 1000 ms after run 1 and 2000 ms after run 2.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, which leaves room for one retry after the first failure.
        return 2;
    }
}
