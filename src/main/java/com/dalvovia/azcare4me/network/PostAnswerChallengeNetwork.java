/*
 * Sends an answer string as a background job and turns the reply into a ScanQrEvent. A type 1
 * reply is parsed into an AnswerChallenge and posted with OnGetAnswerChallenge, and other types
 * post OnGetAnswerChallengeFailed. Errors are retried with backoff or cancel the job, and onCancel
 * posts the same failure event.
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
import com.dalvovia.azcare4me.entity.SignUp.AnswerChallenge;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;

import org.greenrobot.eventbus.EventBus;

public class PostAnswerChallengeNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * The answer to send; the local data in onRun shadows this field, which is why the request
     * names this.data.
     */
    private final String data;

    public PostAnswerChallengeNetwork(int controllerId, String data) {
        super(SharedCalls.networkParams(1000));
        this.controllerId =  controllerId;
        this.data = data;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallengeFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.postAnswerChallenge();
        // The form carries only the answer, with no token, language or OS fields. get() blocks
        // until the reply or an error, and an error leaves onRun.
        Response<String> response = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("answer", this.data)
                .asString()
                .withResponse()
                .get();

        // Ignores the reply if the job was cancelled in the meantime.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            switch (type) {
                case 1: //Success
                    // The data string is parsed only for type 1.
                    AnswerChallenge answerChallenge = AnswerChallenge.fromJson(data);
                    EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallenge(answerChallenge, type));
                    break;
                default:
                    EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallengeFailed());
                    break;
            }

            if (isShow) {
                handleServerResponse(data, type);
            }
        }


    }

    /**
     * Retryable errors wait an exponential delay starting at 1000 ms; others cancel the job.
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
     * At most two runs.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
