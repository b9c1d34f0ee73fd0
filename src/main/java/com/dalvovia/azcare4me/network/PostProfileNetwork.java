/*
 * Saves the user's profile to the server as a queued background job. Language, OS, token, date of
 * birth, gender, contact number and the fixed application code go as multipart fields. A photo
 * file is added when the ProfileItem has one, and the next-of-kin name and number are added when
 * getShowNextOfKin is true. onRun builds the request in one of two branches that differ only in
 * the photo part, blocks for the reply, and posts ProfileEvent.OnUpdate with the raw data for type
 * 1 or OnUpdateFailed otherwise. Cancellation also posts OnUpdateFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.profile.ProfileItem;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostProfileNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Read only in onRun, so the item's values when the job runs are the ones sent, not those at
     * construction.
     */
    private final ProfileItem item;

    public PostProfileNetwork(int controllerId, ProfileItem item) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = this.getApplicationContext();
        final String url = NetworkURL.postProfile();

        // A null file selects the branch without a photo part; a non-null file is attached under
        // the photo field.
        File file = item.getFile();

        // The builder fixes only the method and URL; each branch below adds its own fields to it.
        final Builders.Any.B builder = Ion.with(context)
                .load("POST", url);
        Response<String>  result;
        if (file != null) {
            Builders.Any.M testing = builder.setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", UserUtil.getToken(context))
                    .setMultipartParameter("dob", item.getDob())
                    .setMultipartParameter("gender", item.getGender())
                    .setMultipartParameter("contactNumber", item.getContactNumber())
                    .setMultipartParameter("applicationCode", "AZC")
                    .setMultipartFile("photo", file);
            // Both next-of-kin fields are sent together or not at all, and only when
            // getShowNextOfKin is true.
            if (item.getShowNextOfKin()) {
                testing = testing
                        .setMultipartParameter("patientNextOfKinName", item.getPatientNextOfKinName())
                        .setMultipartParameter("patientNextOfKinContactNumber", item.getPatientNextOfKinContactNumber());
            }
            result = testing.asString()
                    .withResponse().get();
        } else {
            // Same fields in the same order as the photo branch, minus the photo, so a new field
            // has to be added to both branches.
            Builders.Any.M testing = builder.setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", UserUtil.getToken(context))
                    .setMultipartParameter("dob", item.getDob())
                    .setMultipartParameter("gender", item.getGender())
                    .setMultipartParameter("contactNumber", item.getContactNumber())
                    .setMultipartParameter("applicationCode", "AZC");
            if (item.getShowNextOfKin()) {
                testing = testing
                        .setMultipartParameter("patientNextOfKinName", item.getPatientNextOfKinName())
                        .setMultipartParameter("patientNextOfKinContactNumber", item.getPatientNextOfKinContactNumber());
            }
            result = testing.asString()
                    .withResponse().get();
        }
        // Both branches reach this check; a cancel during the blocking call returns here, and
        // onCancel posts the failure.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson(result.getResult());
        boolean isShow = object.isShow();
        // A reply with null data posts no ProfileEvent and shows no message.
        if (object.getData() != null) {
            final String data = object.getData();
            int code = object.getType();

            if (code == 1) {
                // The raw data and type are forwarded without parsing.
                EventBus.getDefault().post(new ProfileEvent.OnUpdate(data, code));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
            }

            if (isShow) {
                BaseNetwork.handleServerResponse(data, code);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // The same failure event is used for a server rejection and for a cancelled or abandoned
        // job, so subscribers cannot tell the two apart.
        EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off from 1000 ms and double per run; others cancel and reach
        // onCancel above.
        return isRetryableError(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // The job runs at most twice, so a failed upload is retried once.
        return 2;
    }
}
