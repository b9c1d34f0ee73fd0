/*
 * Loads blood pressure tracker readings between two dates for the signed-in user in a background
 * job and posts them on the default EventBus. sDate and eDate go into the URL with language, OS
 * and token. week is not sent and only rides along in OnGetBloodPressureList, so the subscriber
 * can match the list to its request. A type 1 payload must be a JSON object holding a
 * BloodPressures field, whose text is parsed into TrackerItem entries. Non-1 types and all
 * cancellations post TrackerEvent.OnGetListFailed.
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
import org.json.JSONObject;

public class GetTrackerBloodPressureNetwork extends BaseNetwork {

    private final int controllerId;
    private String sDate;
    private String eDate;
    private final int week;

    public GetTrackerBloodPressureNetwork(int controllerId,String sDate, String eDate,int week) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.sDate = sDate;
        this.eDate = eDate;
        this.week = week;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getTrackerBP(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context),sDate,eDate);
        Response<String> response = SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60 * 1000).addHeader("Content-Type","application/json"));
        // A cancel during the wait ends the run here without any event; onCancel posts the
        // failure.
        if (isCancelled()) return;
        BaseObject result = BaseObject.fromJson(response.getResult());
        boolean show = result.isShow();
        if (result.getData() != null) {
            String data = result.getData();
            int type = result.getType();
            if(type == 1) {
                // Throws JSONException when data is not a JSON object; the throwable leaves onRun
                // and goes to shouldReRunOnThrowable.
                JSONObject obj = new JSONObject(data);
                // A type 1 response without BloodPressures posts no event at all, neither a list
                // nor a failure.
                if(obj.has("BloodPressures")){
                    // getString hands over the field as text, which TrackerItem.toList then parses
                    // into the list.
                    ArrayList<TrackerItem> trackerProgressItems =  TrackerItem.toList(new JSONObject(data).getString("BloodPressures"));
                    EventBus.getDefault().post(new TrackerEvent.OnGetBloodPressureList(trackerProgressItems, type,week));
                }
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
            }
            // Runs for both branches once the event step is done, and only when the server set
            // show.
            if (show) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Parse errors and network errors both pass through here; only those that isRetryableError
        // accepts get a delayed rerun.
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
        // This is the same failure event as a non-1 type, so subscribers cannot tell a cancel from
        // a server rejection.
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
    }
}
