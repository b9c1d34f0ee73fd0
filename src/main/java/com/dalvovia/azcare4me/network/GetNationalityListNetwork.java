/*
 * Fetches the nationality list as a background job and posts it on the default EventBus. Unlike
 * most jobs here, the URL comes from NetworkURL.getNationalityList with no language or token.
 * onRun waits for a GET with an empty body and a 60-second timeout, and stops if the job was
 * cancelled meanwhile. It then unwraps the BaseObject envelope. A type of 1 parses data into one
 * Nationality object for OnGetList, and any other type, as well as any cancellation, posts
 * OnGetListFailed.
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
import com.dalvovia.azcare4me.entity.Nationality;
import com.dalvovia.azcare4me.event.NationalityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 取得國籍清單
 */

public class GetNationalityListNetwork extends BaseNetwork {


    public GetNationalityListNetwork() {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor.
        super(SharedCalls.networkParams(1000));
    }


    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Errors that isRetryableError accepts get a rerun after 1000 ms, with the wait doubling
        // per run. Others cancel the job, which posts OnGetListFailed.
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
        // Nothing user-specific is read, so the same URL is built for every user.
        String url = NetworkURL.getNationalityList();

        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        // A cancel during the request ends the run here, so only onCancel reports the failure.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // When data is null, no event is posted and handleServerResponse is skipped.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                // The whole list comes back as one Nationality object from fromJson, not as a Java
                // list.
                Nationality nationality = Nationality.fromJson(data);
                EventBus.getDefault().post(new NationalityEvent.OnGetList(nationality, type));

            } else {
                EventBus.getDefault().post(new NationalityEvent.OnGetListFailed());
            }

            if (isShow) {
                // The show flag hands the raw data and type to handleServerResponse after the
                // event.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // A limit of 2 lets a failed fetch run once more before the job is cancelled.
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted after super.onCancel for every cancel reason, so a screen waiting for the list
        // gets a failure even when the retries run out.
        EventBus.getDefault().post(new NationalityEvent.OnGetListFailed());
    }
}
