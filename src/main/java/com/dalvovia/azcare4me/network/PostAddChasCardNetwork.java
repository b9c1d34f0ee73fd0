/*
 * Uploads a card image with its type and validity for a program as a background job: onRun sends
 * the token, the program and patient ids, the two strings and the file as a multipart POST. A type
 * 1 reply posts ProgramEvent.OnEnrollNewProgram and any other type posts OnEnrollNewProgramFailed.
 * The same failure event is posted when the job queue cancels the job.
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
import com.dalvovia.azcare4me.entity.Program;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.program.ProgramEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostAddChasCardNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Supplies programId and patientId; it is read only when the job runs.
     */
    private final Program programDetails;
    private final String chasCardType;
    private final String chasCardValidity;
    /**
     * Sent as the CHASCardFile part of the form.
     */
    private final File file;


    public PostAddChasCardNetwork(int controllerId, Program programDetails, String chasCardType, String chasCardValidity, File file) {
        super(SharedCalls.networkParams(1000));
        this.controllerId =  controllerId;
        this.programDetails = programDetails;
        this.chasCardType = chasCardType;
        this.chasCardValidity = chasCardValidity;
        this.file = file;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.postAddChasCard();
        // The ids go through String.valueOf, and chasCardValidity is sent under the key
        // patientCashValidDate. get() blocks until the upload completes or fails; a failure leaves
        // onRun as an exception and is judged by shouldReRunOnThrowable.
        Response<String> response = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programId", String.valueOf(programDetails.getProgramId()))
                .setMultipartParameter("patientId", String.valueOf(programDetails.getPatientId()))
                .setMultipartParameter("chasCardType", chasCardType)
                .setMultipartParameter("patientCashValidDate", chasCardValidity)

                .setMultipartFile("CHASCardFile", file)
                .asString()
                .withResponse()
                .get();

        // A job cancelled during the upload ignores the reply; its failure is signalled through
        // onCancel instead.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // A null data payload posts no event and skips handleServerResponse.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            switch (type) {
                case 1: //Success
                    EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgram(data, type));
                    break;
                default:
                    EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramFailed());
                    break;
            }

            if (isShow) {
                handleServerResponse(data, type);
            }
        }


    }

    /**
     * Retries errors that isRetryableError accepts after exponential backoff starting at 1000 ms;
     * other errors cancel the job.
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
     * With two runs allowed, there is at most one retry.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
