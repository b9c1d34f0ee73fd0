/*
 * Submits a sign-up for a patient and reports the outcome on the default EventBus. The constructor
 * keeps the sign-up id, the patient's name, date of birth, gender and email, and the user id and
 * password. onRun passes them with the OS, language and the fixed string "80" to the URL builder
 * and blocks on the request. Type 1 posts OnSuccessfulSignUp with the raw content, and any other
 * type posts OnFailedSignUp. onCancel posts OnFailedSignUp as well, so retries that run out and
 * non-retryable errors give the same failure signal as a rejected sign-up.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.RegisterEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

public class GetSignUpSwitchMonPatientNetwork extends BaseNetwork{
    private final String signupId;
    private final String patientName;
    private final String patientDob;
    private final String patientGender;
    private final String patientEmail;
    private final String userId;
    private final String userPassword;

    /**
     * All seven values are stored as given; no field is checked or trimmed here before it reaches
     * the URL builder.
     */
    public GetSignUpSwitchMonPatientNetwork(final String signupId, final String patientName, final String patientDob,
                                            final String patientGender, final String patientEmail, final String userId, final String userPassword){
        super(new Params(1000));
        this.signupId = signupId;
        this.patientName = patientName;
        this.patientDob = patientDob;
        this.patientGender = patientGender;
        this.patientEmail = patientEmail;
        this.userId = userId;
        this.userPassword = userPassword;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // The same failure event a rejected response produces, so listeners cannot tell
        // cancellation apart from a server refusal.
        EventBus.getDefault().post(new RegisterEvent.OnFailedSignUp());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // Field order matters: the URL builder receives the values positionally after OS, language
        // and "80", so swapping two string arguments would still compile but send wrong values.
        String url = NetworkURL.getSignUpSwitchMonPatientNetwork(MyMobileInfo.getOS(), LangUtils.getLang(context), String.valueOf(80),
                this.signupId, this.patientName, this.patientDob, this.patientGender, this.patientEmail, this.userId, this.userPassword);
        // Blocks up to 60000 ms; on failure the throwable goes to shouldReRunOnThrowable, which
        // may run the whole sign-up a second time.
        Response<String> response = Ion.with(context).load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // Stops without posting if the job was cancelled while waiting.
        if(isCancelled()){
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // A response with no data posts neither the success nor the failure event.
        if(baseObject.getData() != null){
            String content = baseObject.getData();
            int result = baseObject.getType();

            if(result == 1) {
                // The content is posted unparsed; the listener decides how to read it.
                EventBus.getDefault().post(new RegisterEvent.OnSuccessfulSignUp(content, result));
            }else{
                EventBus.getDefault().post(new RegisterEvent.OnFailedSignUp());
            }

            if(isShow){
                // Runs after either event when the show flag is set.
                handleServerResponse(content,result);
            }
        }

    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable error repeats the same sign-up request after a delay from a 1000 ms base;
        // others cancel and post OnFailedSignUp.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, so a sign-up is sent no more than twice.
        return 2;
    }
}
