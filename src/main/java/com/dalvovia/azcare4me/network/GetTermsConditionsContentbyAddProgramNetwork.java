/*
 * Fetches terms-and-conditions content for the add-program flow through a background job. It uses
 * its own NetworkURL builder, getTermsConditionsContentbyAddProgram, with the caller's token and
 * code and the device language. A type 1 response becomes a TermsConditionsContent list posted as
 * OnGetTermsConditionsContentbyAddProgram. Any other type, or a cancellation for any reason, posts
 * the matching Failed event. Like GetTermsConditionsContentNetwork, it sends responses flagged
 * show to handleServerResponseError.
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
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.util.LangUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetTermsConditionsContentbyAddProgramNetwork extends BaseNetwork {

    private final String token;
    private final String code;

    public GetTermsConditionsContentbyAddProgramNetwork(String token, String code) {
        super(SharedCalls.networkParams(1000));
        this.token = token;
        this.code = code;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getTermsConditionsContentbyAddProgram(token, code, LangUtils.getLang(context));
        Response<String> response = SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60 * 1000).addHeader("Content-Type","application/json"));
        // A cancelled job exits here, so a response arriving after the cancel is dropped without
        // posting.
        if (isCancelled()) return;
        BaseObject result = BaseObject.fromJson(response.getResult());
        boolean show = result.isShow();
        // With null data no event is posted and the show flag is ignored.
        if (result.getData() != null) {
            String data = result.getData();
            int type = result.getType();
            // Only type 1 counts as success; for example, a type of 0 or 2 goes straight to the
            // failure event.
            if(type == 1) {
                ArrayList<TermsConditionsContent> termsConditionsContentArrayList =  TermsConditionsContent.toList(data);
                EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgram(termsConditionsContentArrayList, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed());
            }
            if (show) {
                BaseNetwork.handleServerResponseError(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable throwable leads to another run after an exponential delay starting at 1000
        // ms; otherwise the job is cancelled.
        if(isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed());
    }
}
