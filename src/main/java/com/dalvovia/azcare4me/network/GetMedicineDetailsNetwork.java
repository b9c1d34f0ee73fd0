/*
 * Fetches the reminder records for one medicine, picked by medicineID, for the current language
 * and token, and posts them on the default EventBus. onRun waits for a GET with an empty body and
 * a 60-second timeout, and skips everything if the job was cancelled meanwhile. It then unwraps
 * the BaseObject envelope. A type of 1 turns data into a MedicineReminder list for
 * OnGetMedicineDetails, and any other type posts OnGetMedicineDetailsFailed.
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
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 取得我的服藥單項資料
 */

public class GetMedicineDetailsNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * medicineID is passed unchanged to NetworkURL.getMyMedicineAllDetails on every run, reruns
     * included.
     */
    private String medicineID;

    public GetMedicineDetailsNetwork(int id, String medicineID) {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor.
        super(SharedCalls.networkParams(1000));
        this.controllerId = id;
        this.medicineID = medicineID;
    }


    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Waits start at 1000 ms and double per run, so a first retryable failure is rerun after
        // 1000 ms. A throwable that isRetryableError rejects cancels the job.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String token = UserUtil.getToken(context);
        String url = NetworkURL.getMyMedicineAllDetails(language, token, medicineID);

        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        // The cancel check sits between the network wait and parsing, so a cancelled job neither
        // parses the reply nor posts an event.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // A null data field ends the run silently: no success or failure event, and no
        // handleServerResponse.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            // A request for a single medicine still yields a list, parsed by the same
            // MedicineReminder.toList used for the full medicine list.
            if (type == 1) {
                ArrayList<MedicineReminder> medicineReminderList = MedicineReminder.toList(data);
                EventBus.getDefault().post(new MedicineEvent.OnGetMedicineDetails(type, medicineReminderList));
            } else {
                EventBus.getDefault().post(new MedicineEvent.OnGetMedicineDetailsFailed());
            }

            // The show flag decides whether the envelope's data and type also go to
            // handleServerResponse, after the event has been posted.
            if (isShow) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // The job queue stops rerunning once the run count reaches 2, so one retry is the most a
        // failing request gets.
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }
}
