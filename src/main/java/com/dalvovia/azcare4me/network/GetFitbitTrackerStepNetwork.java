/*
 * Fetches step records for a date range from the tracker-step endpoint as a queued background job
 * and reports the outcome on the default EventBus. onRun builds the URL from language, OS, token
 * and the two dates, waits for the Ion string reply, and turns a type 1 reply into a TrackerItem
 * list posted with the week value; any other type posts OnGetListFailed. Errors thrown from onRun
 * go to shouldReRunOnThrowable, and every cancellation, including running out of retries, posts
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
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetFitbitTrackerStepNetwork extends BaseNetwork {
    private final int controllerId;
    private String sDate, eDate;
    private final int week;

    /**
     * week is not sent to the server; it is copied unchanged into OnGetStepList.
     */
    public GetFitbitTrackerStepNetwork(int controllerId, String sDate, String eDate, int week) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.sDate = sDate;
        this.eDate = eDate;
        this.week = week;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Runs for every cancel reason, so the listener gets OnGetListFailed after a non-retryable
     * error, after the retry limit or after an explicit cancel; the base class is called first.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getFitbitTrackerStep(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), sDate, eDate);
        // Ion's timeout is in milliseconds, so the reply has 60 seconds; the awaited value is cast
        // to Response and its result read as the raw JSON string.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60000).addHeader("Content-Type", "application/json"));
        // A cancelled job drops the reply unparsed, so no success event follows the failure that
        // onCancel posts.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // A null data field ends the run with no event at all and no server message, even when the
        // show flag is set.
        if (resultObject.getData() != null) {
            String data = resultObject.getData();
            int type = resultObject.getType();
            ArrayList<TrackerItem> trackerItemArrayList;
            // Only type 1 is parsed; type 0 or 2, for example, posts OnGetListFailed, yet its data
            // still reaches handleServerResponse when the show flag is set.
            switch (type) {
                case 1:
                    trackerItemArrayList = TrackerItem.toList(data);
                    EventBus.getDefault().post(new TrackerEvent.OnGetStepList(trackerItemArrayList, type, week));
                    break;
                default:
                    EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
                    break;
            }
            if (isShowMessage) {
                handleServerResponse(data, type);
            }
        }
    }

    /**
     * Errors that isRetryableError rejects cancel at once and reach onCancel; accepted ones wait
     * 1000 ms times two to the power of runCount minus one, so the first retry is delayed 1000 ms.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * The queue stops after two runs in total, so at most one backoff delay is used before
     * onCancel fires.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
