/*
 * Fetches, as a queued background job, the programs the signed-in patient is enrolled in, and
 * reports the result on the default EventBus. onRun sends a POST multipart request, parses the
 * reply into a BaseObject and posts OnProgram with the parsed list when the type is 1, otherwise
 * OnProgramFailed. Cancellation also posts OnProgramFailed.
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
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.program.ProgramEvent;
import com.dalvovia.azcare4me.view.program.ProgramItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetProgramNetwork extends BaseNetwork {
    /**
     * Sent unchanged as the isSortByAlphabet multipart field.
     */
    private String isSortByAlphabet;

    public GetProgramNetwork(String isSortByAlphabet) {
        super(SharedCalls.networkParams(1000));

        this.isSortByAlphabet = isSortByAlphabet;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun () throws Throwable
    {
        Context context = getApplicationContext();

        String url = NetworkURL.postGetProgramEnrolledByPatient_Self(UserUtil.getToken(context));

        Builders.Any.B builder = Ion.with(context).load("POST", url);

        // send the multipart request and wait for the response
        Response<String> response = SharedCalls.awaitMultipartString(builder
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("isSortByAlphabet", isSortByAlphabet)
                .setMultipartParameter("applicationCode", "AZC"));

        // A job cancelled while waiting returns before parsing, so onRun posts nothing and only
        // onCancel reports the failure.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // A reply with null data posts no event at all, so listeners waiting for either success or
        // failure hear nothing.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int responseCode = baseObject.getType();

            if(responseCode == 1) {
                ArrayList<ProgramItem> items = ProgramItem.toList(baseObject.getData());
                EventBus.getDefault().post(new ProgramEvent.OnProgram(items, responseCode));
            } else {
                EventBus.getDefault().post(new ProgramEvent.OnProgramFailed());
            }

            // The server message is passed on for both success and failure whenever the reply's
            // show flag is set.
            if (isShow) {
                BaseNetwork.handleServerResponse(message, responseCode);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgramEvent.OnProgramFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only errors accepted by isRetryableError are retried, after a backoff that grows with
        // runCount from a 1000 ms base. Anything else cancels the job, which leads to onCancel and
        // its failure event.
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
