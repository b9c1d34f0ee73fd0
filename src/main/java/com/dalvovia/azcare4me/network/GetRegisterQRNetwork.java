/*
 * Looks up a registration QR code on the server and posts the parsed result on the default
 * EventBus. onRun builds the URL from the code, the OS, the current language and the fixed string
 * "80", blocks on the request, and on type 1 deserializes the data with Gson into
 * GetSwitchMonDoctor and posts OnGetData; other types post OnGetDataFailed. Cancellation, whether
 * by a non-retryable error or by the retry limit, also posts OnGetDataFailed through onCancel.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.GetSwitchMonDoctor;
import com.dalvovia.azcare4me.event.RegisterEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

public class GetRegisterQRNetwork extends BaseNetwork{
    private final String qrCode;

    /**
     * controllerId is accepted but not stored; only the QR code, which may be null, is kept for
     * the URL.
     */
    public GetRegisterQRNetwork(final int controllerId, @Nullable final String qrCode){
        super(new Params(1000));
        this.qrCode = qrCode;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new RegisterEvent.OnGetDataFailed());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // No token is sent, so this request can run before the user has logged in.
        String url = NetworkURL.getRegisterQRNetwork(qrCode, MyMobileInfo.getOS(), LangUtils.getLang(context), String.valueOf(80));

        Response<String> response = Ion.with(context).load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // Checked after the blocking call so a job cancelled while waiting does not post a second
        // result after onCancel's failure event.
        if(isCancelled()){
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // A response without data produces no event at all, so a screen waiting on OnGetData or
        // OnGetDataFailed gets neither.
        if(baseObject.getData() != null){
            String content = baseObject.getData();
            int result = baseObject.getType();

            if(result == 1) {
                // Gson maps the content straight onto GetSwitchMonDoctor; this is the only file
                // here that uses Gson directly instead of an entity's own parser.
                GetSwitchMonDoctor data = new Gson().fromJson(content, GetSwitchMonDoctor.class);
                EventBus.getDefault().post(new RegisterEvent.OnGetData(data, result));
            }else{
                EventBus.getDefault().post(new RegisterEvent.OnGetDataFailed());
            }

            if(isShow){
                // Called for both outcomes when the show flag is set, after the event is posted.
                handleServerResponse(content,result);
            }
        }

    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff grows from a 1000 ms base with runCount; other errors cancel the job
        // immediately.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, then the job is cancelled and onCancel reports failure.
        return 2;
    }
}
