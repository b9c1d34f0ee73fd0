/*
 * Fetches medication progress for the current language and token, with progressType picking the
 * view: "1" for the chart and "2" for the list. onRun waits for a GET with an empty body and a
 * 60-second timeout, and stops if the job was cancelled meanwhile. It then unwraps the BaseObject
 * envelope. A type of 1 parses data into one MedicineReminder and posts OnProgressChart or
 * OnProgressList, and any other type posts the matching failure. onCancel routes its failure the
 * same way, so success, failure and cancel all depend on progressType.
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
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.event.ProgressEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 取得我的服藥進度資料
 */

public class GetMyMedicineProgressNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * progressType is sent to the server through NetworkURL.getMyMedicineProgress and also picks
     * which events are posted.
     */
    private String progressType;

    public GetMyMedicineProgressNetwork(int id, String type) {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor.
        super(SharedCalls.networkParams(1000));
        this.controllerId = id;
        this.progressType = type;
    }


    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts at 1000 ms and doubles per run for errors isRetryableError accepts. Other
        // errors cancel the job, and onCancel then posts the chart or list failure.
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

        String language = LangUtils.getLang(context);
        String token = UserUtil.getToken(context);
        // The same progressType string used for event routing goes into the URL, so a chart
        // request and a list request ask the server for different data.
        String url = NetworkURL.getMyMedicineProgress(language, token, progressType);

        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        // After a cancel the reply is ignored, and only onCancel posts a failure.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // With null data, neither view gets an event and handleServerResponse is skipped.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                // Unlike the medicine list jobs, the payload here is parsed by
                // MedicineReminder.toData into a single object.
                MedicineReminder medicineReminder = MedicineReminder.toData(data);

                // A switch on a String throws NullPointerException when progressType is null. A
                // value other than "1" or "2" matches no case and posts nothing.
                switch (progressType) {
                    case "1":
                        EventBus.getDefault().post(new ProgressEvent.OnProgressChart(type, medicineReminder));
                        break;

                    case "2":
                        EventBus.getDefault().post(new ProgressEvent.OnProgressList(type, medicineReminder));
                        break;
                }

            } else {
                // Failures follow the same routing: "1" posts OnProgressChartFailed, "2" posts
                // OnProgressListFailed, and any other value posts nothing.
                switch (progressType) {
                    case "1":
                        EventBus.getDefault().post(new ProgressEvent.OnProgressChartFailed());
                        break;

                    case "2":
                        EventBus.getDefault().post(new ProgressEvent.OnProgressListFailed());
                        break;
                }
            }

            if (isShow) {
                // handleServerResponse runs after the routing above, whether or not progressType
                // matched a case, when the show flag is set.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // The queue cancels once the run count reaches 2, so a chart or list request is sent at
        // most twice.
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // On cancel, the failure event goes to the view, chart or list, that made the request.
        if ("1".equals(progressType)) {
            EventBus.getDefault().post(new ProgressEvent.OnProgressChartFailed());
        } else if ("2".equals(progressType)) {
            EventBus.getDefault().post(new ProgressEvent.OnProgressListFailed());
        }
        // super.onCancel runs after the failure event here, the reverse of the order in the other
        // jobs.
        super.onCancel(cancelReason, throwable);
    }
}
