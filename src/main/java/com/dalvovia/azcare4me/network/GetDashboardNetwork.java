/*
 * Background job that fetches the dashboard profile and posts it on the default EventBus. onRun
 * sends language, OS, token, a fixed 1 and the notification token in the URL. It parses the
 * BaseObject envelope and builds a Profile with Profile.fromJson on type 1, then posts
 * OnDashboard. Other types post OnDashboardFailed. If data is null, it posts nothing. Cancellation
 * and exhausted retries post OnDashboardFailed through onCancel.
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
import com.dalvovia.azcare4me.entity.Profile;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetDashboardNetwork extends BaseNetwork {

    private final static String TAGI = "network";

    @Override
    public final int getRetryLimit() {
        // Two runs at most before onCancel posts the failure event.
        return 2;
    }

    private final int controllerId;
    private final String notificationToken;

    public GetDashboardNetwork(int controllerId, String notificationToken) {
        // Priority 1000 and a network requirement; notificationToken is stored so onRun can send
        // it with the request.
        super(new Params(1000).requireNetwork());

        this.controllerId = controllerId;
        this.notificationToken = notificationToken;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProfileEvent.OnDashboardFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // The notification token travels with every dashboard request as a URL parameter.
        String url = NetworkURL.getDashboard(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context),
                1,
                notificationToken);
        // No setTimeout is set here, unlike the other jobs in this package, so Ion's default
        // timeout applies.
        Response<String> response = Ion.with(context).load(url)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // If the job was cancelled during the request, it exits without posting, leaving the
        // outcome to onCancel.
        if (isCancelled()) {
            return;
        }
        BaseObject responseB = BaseObject.fromJson(response.getResult());
        boolean isShow = responseB.isShow();
        if (responseB.getData() != null) {
            String data = responseB.getData();
            int type = responseB.getType();
            if (type == 1) {
                //Get Profile successfully
                Profile profile = Profile.fromJson(data);
                // The parsed Profile goes out with the success type (1).
                EventBus.getDefault().post(new ProfileEvent.OnDashboard(profile, type));
            } else {
                //Get Profile failed
                EventBus.getDefault().post(new ProfileEvent.OnDashboardFailed());
            }
            // The server message is handled for both outcomes when isShow is set.
            if (isShow) handleServerResponse(data, type);
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Backoff doubles from 1000 ms with runCount. With the limit of two runs, only one
            // 1000 ms wait happens.
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }
}
