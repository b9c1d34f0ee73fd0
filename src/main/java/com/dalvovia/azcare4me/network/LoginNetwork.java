/*
 * Runs a login as a background job: onRun builds a GET URL carrying the credentials and device
 * details, blocks on the Ion request, and unwraps the reply through BaseObject. For result types
 * 1, 2 and 3 it stores the returned tokens through UserUtil and then posts LoginEvent.OnLogin. Any
 * other type, a null data payload, or a cancellation by the job queue posts LoginEvent.OnFail.
 * Exceptions thrown from onRun reach shouldReRunOnThrowable, which either schedules a backed-off
 * retry or cancels the job, and a cancellation ends in onCancel.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Login;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Holds the credentials and device details; it is read only in onRun, when the job actually
     * executes.
     */
    private Login login;

    public LoginNetwork(int controllerId,Login login) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.login = login;
    }

    @Override
    public void onAdded() {

    }

    /**
     * The job queue calls this whenever it gives the job up, including after
     * shouldReRunOnThrowable returns CANCEL or the retry limit is reached, so each such give-up
     * posts OnFail to whoever waits on the login.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new LoginEvent.OnFail());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        Login login = this.login;
        // The host id is read at run time, so a value changed after the job was queued is still
        // picked up.
        int hostId = UserUtil.getHostId(context);

        // encodedPath takes the host prefix unchanged, while each appendQueryParameter encodes its
        // key and value; ints go through String.valueOf, giving for example
        // HOST/Json/Login?userName=...&screenWidth=1080&...&applicationCode=AZC.
        String url = new Uri.Builder().encodedPath(NetworkURL.SWITCHPLUS_HOST + "/Json/" + "Login")
                .appendQueryParameter("userName", login.userid)
                .appendQueryParameter("password", login.password)
                .appendQueryParameter("mobile", login.mobile)
                .appendQueryParameter("screenWidth", String.valueOf(login.screenWidth))
                .appendQueryParameter("screenHeight", String.valueOf(login.screenHeight))
                .appendQueryParameter("osVersion", login.osVersion)
                .appendQueryParameter("model", login.model)
                .appendQueryParameter("language", login.language)
                .appendQueryParameter("notificationToken", login.notificationToken)
                .appendQueryParameter("Build", login.buildVer)
                .appendQueryParameter("hostId", String.valueOf(hostId))
                .appendQueryParameter("applicationCode", "AZC")
                .toString();

        // get() blocks this job thread until the reply arrives or the 60 second timeout fails it;
        // a failure surfaces as an exception that leaves onRun and reaches shouldReRunOnThrowable.
        Response<String> response = Ion.with(context)
                .load(url)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();

        // If the job was cancelled while the request was in flight, the reply is dropped so no
        // login event follows the cancellation.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            switch (type) {
                // Types 1, 2 and 3 all count as a login; the type is passed on in OnLogin so
                // subscribers can tell them apart.
                case 2:
                case 1:
                case 3:
                    // getString and getBoolean throw JSONException when a key is missing, and that
                    // exception leaves onRun just like a network error.
                    JSONObject jsonObject = new JSONObject(data);
                    String token = jsonObject.getString("token");
                    boolean isRequirePasswordChanged = jsonObject.getBoolean("isRequirePasswordChanged");
                    boolean isRequireTncAcceptance = jsonObject.getBoolean("isRequireTncAcceptance");
                    boolean isRequireToUpdateNationality = jsonObject.getBoolean("isRequireToUpdateNationality");
                    String tokenStore = jsonObject.getString("tokenStore");
                    String messageLocked = "";
                    boolean isLocked = false;
                    // The lock fields are optional as a pair: without isLockedAccount the account
                    // is reported as unlocked with an empty message, but when it is present
                    // messageLocked must be present too.
                    if(jsonObject.has("isLockedAccount")) {
                        isLocked = jsonObject.getBoolean("isLockedAccount");
                        messageLocked = jsonObject.getString("messageLocked");

                    }

                    // The tokens and user id are saved before the event is posted, so subscribers
                    // reacting to OnLogin can already read them through UserUtil; the dashboard
                    // value is reset to an empty string.
                    UserUtil.setToken(context, token);
                    UserUtil.setUserId(context, login.userid);
                    UserUtil.setStoreToken(context, tokenStore);
                    UserUtil.setDashboard(context, "");
                    EventBus.getDefault().post(new LoginEvent.OnLogin(token, type, isRequirePasswordChanged, isRequireTncAcceptance
                            , isLocked, isRequireToUpdateNationality, messageLocked, tokenStore));
                    break;
                default:
                    EventBus.getDefault().post(new LoginEvent.OnFail());
                    break;
            }

            // handleServerResponse runs after the event for any type, failures included, whenever
            // the server marks the reply to be shown.
            if (isShow) {
                handleServerResponse(data, type);
            }
        } else {
            // A reply with no data payload is treated as a failed login.
            EventBus.getDefault().post(new LoginEvent.OnFail());
        }
    }

    /**
     * Retries only errors that isRetryableError accepts, with exponential backoff from a 1000 ms
     * base; after the first failed run runCount is 1, giving a 1000 ms delay. Any other error
     * cancels the job at once.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000 * 1);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    /**
     * Allows at most two runs; once they are used up the queue cancels the job and onCancel posts
     * the failure event.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
