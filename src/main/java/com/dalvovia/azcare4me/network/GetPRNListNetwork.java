/*
 * Loads the user's PRN medicine reminders as a queued job and posts them on the default EventBus.
 * onRun builds the URL from language and token and sends an explicit GET with a zero
 * Content-Length. It then parses the data into MedicineReminder items when the type is 1 and posts
 * OnGetPRN, or posts OnGetPRNFailed otherwise. When the server sets its show flag, the data and
 * type also go to handleServerResponse. Throwables are retried with backoff up to two runs, after
 * which onCancel reports failure.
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
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.PRNEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetPRNListNetwork extends BaseNetwork {

    private final int controllerId;

    public GetPRNListNetwork(int controllerId) {
        // Queue priority 1000, matching the sibling jobs.
        super(new Params(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Like the other jobs here, a cancel posts a failure event, so PRN subscribers are told
     * the load failed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new PRNEvent.OnGetPRNFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();

        final String url = NetworkURL.getPRNList(LangUtils.getLang(context),
                UserUtil.getToken(context));

        // Here the method is named as GET, and the empty body is declared through a Content-Length
        // header of 0.
        Builders.Any.B getRequest = Ion.with(context)
                .load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Blocks until the response or the 60 000 ms timeout; a failure thrown here goes to
        // shouldReRunOnThrowable.
        Response<String> response = ionRequest.get();

        // A cancelled job posts no result here; its failure is posted from onCancel.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);
        boolean isShow = baseObject.isShow();
        // Null data means nothing is posted and no message is shown.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            if (status == 1){
                ArrayList<MedicineReminder> list = MedicineReminder.toList(result);
                // This constructor takes status first and the list second, the reverse of the
                // order used by the notification and profile events.
                EventBus.getDefault().post(new PRNEvent.OnGetPRN(status, list));
            } else {
                EventBus.getDefault().post(new PRNEvent.OnGetPRNFailed());
            }

            // prompt server response message
            if (isShow) {
                // Called after posting, whether the type was 1 or not.
                BaseNetwork.handleServerResponse(result, status);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Retries an accepted error after a first delay of 1000 ms; other errors cancel the
            // job.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most, so a single retry follows a first failure before onCancel fires.
        return 2;
    }
}
