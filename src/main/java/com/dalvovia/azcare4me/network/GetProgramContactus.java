/*
 * Fetches the program contact details as a queued job that takes no arguments, so the URL comes
 * from NetworkURL alone. onRun blocks for the response and parses the data as one Contactus object
 * when the type is 1, posting OnContactus. Any other type, or a cancel, posts OnContactusFailed. A
 * server message is shown when the response asks for it.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Contactus;
import com.dalvovia.azcare4me.event.ContactusEvent;

import org.greenrobot.eventbus.EventBus;

public class GetProgramContactus extends BaseNetwork {

    public GetProgramContactus() {
        // Queue priority 1000.
        super(new Params(1000));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted for every cancel, including one caused by the retry limit.
        EventBus.getDefault().post(new ContactusEvent.OnContactusFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();

        final String url = NetworkURL.getProgramContactus();

        Builders.Any.B getRequest = Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Blocks until the response or the 60 000 ms timeout; a thrown failure goes to
        // shouldReRunOnThrowable.
        Response<String> response = ionRequest.get();

        // Returning here keeps a cancelled job from posting a result after onCancel has posted
        // failure.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);
        boolean isShow = baseObject.isShow();
        // Null data posts no event and shows no message.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            if (status == 1){
                Contactus contactus = Contactus.fromJson(result);
                EventBus.getDefault().post(new ContactusEvent.OnContactus(contactus, status));
            } else {
                EventBus.getDefault().post(new ContactusEvent.OnContactusFailed());
            }

            // prompt server response message
            if (isShow) {
                // Runs after the event, whatever the type.
                BaseNetwork.handleServerResponse(result, status);
            }
        }

    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The first retry waits 1000 ms, and later runs wait longer.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // A second failed run cancels the job instead of retrying.
        return 2;
    }
}
