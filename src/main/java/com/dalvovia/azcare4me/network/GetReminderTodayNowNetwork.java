/*
 * Fetches the medicine reminders that are due now and posts them on the default EventBus. onRun
 * reads language and token, sends a bodiless GET to the now-reminder URL, and on type 1 parses the
 * data into a list of MedicineReminder entries posted as OnGetReminderNow; other types post
 * OnGetReminderNowFailed. Retryable errors are retried with backoff up to the limit. onCancel adds
 * no event, so a cancelled job gives listeners no reply.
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
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetReminderTodayNowNetwork extends BaseNetwork {
    private final int controllerId;

    public GetReminderTodayNowNetwork(final int controllerId){
        super(new Params(1000));
        this.controllerId = controllerId;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Cancellation is left to the base class and posts no OnGetReminderNowFailed, so a caller
        // waiting on this result must not rely on a failure event after errors.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String lang = LangUtils.getLang(context);
        String token = UserUtil.getToken(context);

        // Only language and token go into the URL; the job takes no other query input.
        String url = NetworkURL.getReminderTodayNow(lang, token);

        // Sent as an explicit GET with a zero Content-Length, matching the other reminder jobs.
        Response<String> response = Ion.with(context).load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // Skips all posting if the job was cancelled during the blocking request.
        if(isCancelled()){
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // No data field means no event and no call to handleServerResponse.
        if(baseObject.getData() != null) {
            String content = baseObject.getData();
            int result = baseObject.getType();

            if(result == 1){
                // An empty list is still posted as success, so a screen with nothing due gets
                // OnGetReminderNow with no entries, not the failure event.
                ArrayList<MedicineReminder> data = MedicineReminder.toList(content);
                EventBus.getDefault().post(new ReminderEvent.OnGetReminderNow(result, data));
            }else{
                EventBus.getDefault().post(new ReminderEvent.OnGetReminderNowFailed());
            }

            if(isShow){
                // Runs for both outcomes whenever the show flag is set.
                handleServerResponse(content,result);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff from a 1000 ms base that grows with runCount; other errors cancel immediately.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Allows two runs in total.
        return 2;
    }
}
