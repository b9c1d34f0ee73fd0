/*
 * Calls the program terms-and-conditions endpoint for one program id as a background job, using
 * the stored token, language and OS. A TYPE_1 reply posts LoginEvent.OnAcceptTermsConditions with
 * the raw data and type. Other types and cancellations post OnOnAcceptTermsConditionsFailed, the
 * same event classes GetAcceptTermsConditions uses.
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
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetAcceptProgramTermsConditions extends BaseNetwork {

    private final int controllerId;
    private final String programId;
    private static final String TAGI = "network";

    public GetAcceptProgramTermsConditions(int controllerId, String programId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.programId = programId;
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

        // No setTimeout is applied, so Ion's own default timeout governs this request rather than
        // MAX_TIMEOUT.
        String controllerUrl = NetworkURL.getAcceptProgramTermsConditions(language, m, token,programId);
        Builders.Any.B ionRequest = Ion.with(context)
                .load(controllerUrl)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> future = ionRequest.asString().withResponse();
        Response<String> response = future.get();

        // If job is cancelled, do NOT take further steps
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data returns with no LoginEvent, so neither outcome event reaches subscribers in
        // that case.
        if (baseObject.getData() == null) {
            return;
        }

        String serverData = baseObject.getData();
        int serverType = baseObject.getType();

        if (serverType == TYPE_1) {
            // The data is passed on as an unparsed string; because GetAcceptTermsConditions posts
            // the same event classes, a subscriber cannot tell from the event which job produced
            // it.
            EventBus.getDefault().post(new LoginEvent.OnAcceptTermsConditions(serverData, serverType));
        } else {
            EventBus.getDefault().post(new LoginEvent.OnOnAcceptTermsConditionsFailed());
        }

        // Runs after the event has been posted, so any ExceptionEvent comes second.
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

        // Reuses the failure event from onRun, so a cancelled request looks to subscribers like a
        // non-TYPE_1 reply plus the base ExceptionEvent.
        EventBus.getDefault().post(new LoginEvent.OnOnAcceptTermsConditionsFailed());
    }
}
