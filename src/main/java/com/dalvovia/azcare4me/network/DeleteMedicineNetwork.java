/*
 * Deletes one of the user's medicines as a background job by POSTing to a URL built from the
 * language, OS, stored token and medicine id. A TYPE_1 reply posts MedicineEvent.OnDeleteMedicine,
 * and any other type posts OnDeleteMedicineFailed. A cancellation posts only the base
 * ExceptionEvent, with no medicine event.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.MedicineEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteMedicineNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * The id is kept as a string and passed unchanged to NetworkURL.deleteMyMedicine.
     */
    private String medicineId;

    public DeleteMedicineNetwork(int controllerId,String medicineId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.medicineId = medicineId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String m = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String controllerUrl = NetworkURL.deleteMyMedicine(language,m,token,medicineId);

        // Sent as a POST with no body; the Content-Length of 0 matches that empty body, and the
        // medicine id travels only in the URL.
        Builders.Any.B ionRequest = Ion.with(context)
                .load("POST",controllerUrl)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length","0")
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> future = ionRequest.asString().withResponse();
        Response<String> response = future.get();

        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data returns without a medicine event, so subscribers hear nothing from this run.
        if (baseObject.getData() == null) {
            return;
        }

        String serverData = baseObject.getData();
        int serverType = baseObject.getType();

        // Success is judged by the type alone; the data is not parsed, and OnDeleteMedicine
        // carries only the type.
        if (serverType == TYPE_1) {
            EventBus.getDefault().post(new MedicineEvent.OnDeleteMedicine(serverType));
        } else {
            EventBus.getDefault().post(new MedicineEvent.OnDeleteMedicineFailed());
        }

        if (isShow) {
            handleServerResponse(serverData, serverType);
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }


}
