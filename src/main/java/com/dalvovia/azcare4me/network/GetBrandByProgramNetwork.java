/*
 * Background job that fetches the clinic drug list for one program and reports the result on the
 * default EventBus. The job queue calls onRun once a network is available. onRun builds the URL
 * from language, OS, token and programId, waits for the Ion request, and parses the reply envelope
 * with BaseObject. It posts OnGetBrandByProgram when the type is 1 and OnGetBrandByProgramFailed
 * for any other type. Thrown errors go to shouldReRunOnThrowable. A cancelled job ends in
 * onCancel, which posts the same failure event.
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
import com.dalvovia.azcare4me.entity.Purchase.NewPurchaseEvent;
import com.dalvovia.azcare4me.entity.Purchase.NewPurchaseItem;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetBrandByProgramNetwork extends BaseNetwork {
    @Override
    public final int getRetryLimit() {
        // Allows at most two runs in total, so a retryable error gets one more attempt before the
        // job is cancelled.
        return 2;
    }

    private final String programId;

    public GetBrandByProgramNetwork(String programId) {
        // Priority 1000; requireNetwork keeps the job waiting in the queue while the device is
        // offline.
        super(new Params(1000).requireNetwork());

        this.programId = programId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgramFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getPatientEnrolledClinicDrugListByProgram(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context),
                programId);
        Response<String> response = Ion.with(context).load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // get() blocks until the response arrives. If the job was cancelled in the meantime, it
        // returns without posting, because onCancel reports the failure instead.
        if (isCancelled()) {
            return;
        }
        BaseObject responseB = BaseObject.fromJson(response.getResult());
        boolean isShow = responseB.isShow();
        // When data is null, no event is posted at all, neither success nor failure, and
        // handleServerResponse is skipped.
        if (responseB.getData() != null) {
            String data = responseB.getData();
            int type = responseB.getType();
            if (type == 1) {
                //Get NewPurchase successfully
                NewPurchaseItem newPurchase = NewPurchaseItem.fromJson(data);
                EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgram(newPurchase, type));
            } else {
                //Get NewPurchase failed
                EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgramFailed());
            }
            // Runs for both success and error types whenever the server sets isShow.
            if (isShow) handleServerResponse(data, type);
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The delay grows exponentially from a 1000 ms base with runCount. After the first
            // failed run (runCount 1), the job waits 1000 ms before its second and last run.
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }
}
