/*
 * Re-uploads a supporting document for a program enrolment as a multipart POST, then reports the
 * outcome on the EventBus. onRun sends the ids and the file, parses the reply into a BaseObject,
 * and posts OnReuploadPrescriptions with the raw data string on type 1, or
 * OnReuploadPrescriptionsFailed otherwise. onCancel posts the same failure event. A thrown error
 * earns one backed-off retry only when isRetryableError accepts it.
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
import com.dalvovia.azcare4me.event.ReuploadPrescriptionsEvent;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.program.ProgramEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostReuploadPrescriptionsNetwork extends BaseNetwork {

    private final String programId;
    private final String programEnrolledId;
    private final String patientId;
    /**
     * Sent as the single file part programEnrolledSupportingDocument.
     */
    private File programEnrolledSupportingDocument;

    public PostReuploadPrescriptionsNetwork(String programId, String programEnrolledId, String patientId, File programEnrolledSupportingDocument) {
        super(
                SharedCalls.networkParams(1000));

        this.programId = programId;
        this.programEnrolledId = programEnrolledId;
        this.patientId = patientId;
        this.programEnrolledSupportingDocument = programEnrolledSupportingDocument;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postReUploadPrescription();

        Response<String> response = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programId", programId)
                .setMultipartParameter("programEnrolledId", programEnrolledId)
                .setMultipartParameter("patientId", patientId)
                .setMultipartFile("programEnrolledSupportingDocument", programEnrolledSupportingDocument));

        // A job cancelled during the request stops here without posting; onCancel supplies its
        // failure event.
        if (isCancelled())
            return;

        // With null data this run posts nothing and calls no handler. The success event passes the
        // data string on unparsed, together with its type.
        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();
            if (type == 1) {
                EventBus.getDefault().post(new ReuploadPrescriptionsEvent.OnReuploadPrescriptions(data, type));
            } else {
                EventBus.getDefault().post(new ReuploadPrescriptionsEvent.OnReuploadPrescriptionsFailed());
            }
            // This uses handleServerResponse rather than handleServerResponseError, and runs
            // whenever isShow is true, for success and failure alike.
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new ReuploadPrescriptionsEvent.OnReuploadPrescriptionsFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
