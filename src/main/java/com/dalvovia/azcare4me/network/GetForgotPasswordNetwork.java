/*
 * Asks the server to reset a password from a contact number and date of birth as a queued
 * background job and reports the result through ProfileEvent on the default EventBus. The URL is
 * built only from contactNo and dob, with no language, OS or token. Types 0 and 1 post OnUpdate,
 * while every other type and every cancellation post OnPasswordUpdateFailed. When the server sets
 * the show flag, handleServerResponse runs and OnUpdateFailed is posted as well.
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
import com.dalvovia.azcare4me.event.ProfileEvent;

import org.greenrobot.eventbus.EventBus;

public class GetForgotPasswordNetwork extends BaseNetwork {
    private final int controllerId;
    private final String contactNo, dob;

    /**
     * contactNo and dob are stored unchanged and are the only inputs to the request.
     */
    public GetForgotPasswordNetwork(int controllerId, String contactNo, String dob) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.contactNo = contactNo;
        this.dob = dob;
    }

    @Override
    public void onAdded() {
    }

    /**
     * The failure text comes from the string resource failed_to_update_your_password through the
     * application context, so it follows the app's locale.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed(getApplicationContext().getString(R.string.failed_to_update_your_password)));
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // Unlike the signed-in requests, no token goes into this URL.
        String url = NetworkURL.getForgotPassword(contactNo, dob);
        // The awaited value is cast to an Ion Response, and its result is read as the JSON text of
        // the reply.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).addHeader("Content-Type", "application/json"));
        // A cancelled job stops here, so onCancel's failure event is not followed by an update
        // event.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // With null data no ProfileEvent is posted, even when the show flag is set.
        if (resultObject.getData() != null) {
            String data = resultObject.getData();
            int type = resultObject.getType();

            // Types 0 and 1 both go to OnUpdate with the raw data and type, so the receiver must
            // tell them apart by type; other types go to the screen's failure event with the
            // server's text.
            switch (type) {
                case 0:
                case 1:
                    EventBus.getDefault().post(new ProfileEvent.OnUpdate(data, type));
                    break;
                default:
                    // On this path the server's data string itself is the failure message; for
                    // example, type 2 with data "No match" posts that text.
                    EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed(data));
                    break;
            }
            // When the flag is set, OnUpdateFailed follows whatever the switch posted, so a type 1
            // reply with the flag on gives OnUpdate and then OnUpdateFailed.
            if (isShowMessage) {
                handleServerResponse(data, type);
                EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
            }
        }
    }

    /**
     * Retryable errors wait 1000 ms before the second run; any other error cancels the job, which
     * ends in OnPasswordUpdateFailed.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * The job runs at most twice in total.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
