/*
 * Runs an auto-login as a background job: it sends the saved token, device details and
 * notification token to the login endpoint as query parameters and parses the reply into a
 * BaseObject. On a success type it stores the new tokens and posts LoginEvent.OnAutoLogin. Any
 * other outcome posts OnAutoLoginFailed, either from onRun or from onCancel after a non-retryable
 * error or the last allowed run.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.net.Uri;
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
import com.dalvovia.azcare4me.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AutoLoginNetwork extends BaseNetwork {

    private final int controllerId;
    private final String token;
    private final String notificationToken;

    public AutoLoginNetwork(int controllerId, String token,String notificationToken) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.token = token;
        this.notificationToken = notificationToken;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String token = this.token;
        String m = MyMobileInfo.getOS();
        String screenWidth = String.valueOf(Util.getWidth(context));
        String screenHeight = String.valueOf(Util.getHeight(context));
        String osVersion = String.valueOf(MyMobileInfo.getVersionSDK());
        String model = MyMobileInfo.getModel();
        String notificationToken = this.notificationToken;
        String Build = String.valueOf(80);
        String language = LangUtils.getLang(context);

        // Uri.Builder percent-encodes each appended value, so tokens holding characters such as
        // '+' or '/' reach the server intact.
        Uri.Builder builder = Uri.parse(NetworkURL.SWITCHPLUS_HOST + "/" + "Json/" + "Login").buildUpon();

        builder.appendQueryParameter("token", token);
        builder.appendQueryParameter("mobile", m);
        builder.appendQueryParameter("screenWidth", screenWidth);
        builder.appendQueryParameter("screenHeight", screenHeight);
        builder.appendQueryParameter("osVersion", osVersion);
        builder.appendQueryParameter("model", model);
        builder.appendQueryParameter("language", language);
        builder.appendQueryParameter("notificationToken", notificationToken);
        builder.appendQueryParameter("Build", Build);
        builder.appendQueryParameter("applicationCode", "AZC");


        String url = builder.build().toString();

        // Ion loads the built URL as a GET with the 60 second MAX_TIMEOUT; no body is sent even
        // though the JSON Content-Type header is set.
        Builders.Any.B ionRequest = Ion.with(context)
                .load(url).setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> future = ionRequest.asString().withResponse();
        Response<String> response = future.get();

        // If the job was cancelled while future.get() blocked, stop without storing tokens or
        // posting a login event, and leave the failure report to the cancellation path.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();
        // A null data field ends the run and is reported as OnAutoLoginFailed.
        if (baseObject.getData() == null) {
            EventBus.getDefault().post(new LoginEvent.OnAutoLoginFailed());
            return;
        }
        String serverData = baseObject.getData();
        int serverType = baseObject.getType();
        // Types 1, 2 and 3 all count as a successful login, and the type is passed on in
        // OnAutoLogin; any other type, including 0 and -1, fails. Example: type 2 with data
        // {"token":"a",...} stores "a" and posts OnAutoLogin with type 2.
        if (serverType == TYPE_1 || serverType == TYPE_2 || serverType == TYPE_3) {
            JSONObject jsonObject = new JSONObject(serverData);
            // getString and getBoolean throw JSONException when a key is missing; that is not
            // retryable, so the job is cancelled, nothing is stored and onCancel posts
            // OnAutoLoginFailed.
            String token2 = jsonObject.getString("token");
            boolean isRequirePasswordChanged = jsonObject.getBoolean("isRequirePasswordChanged");
            boolean isRequireTncAcceptance = jsonObject.getBoolean("isRequireTncAcceptance");
            boolean isRequireToUpdateNationality = jsonObject.getBoolean("isRequireToUpdateNationality");
            String tokenStore = jsonObject.getString("tokenStore");

            // Tokens are saved before the event is posted, so subscribers that read UserUtil see
            // the new values; the stored dashboard value is then overwritten with an empty string.
            UserUtil.setToken(context, token2);
            UserUtil.setStoreToken(context, tokenStore);
            UserUtil.setDashboard(context, "");

            EventBus.getDefault().post(new LoginEvent.OnAutoLogin(token2, serverType, isRequirePasswordChanged, isRequireTncAcceptance, isRequireToUpdateNationality));
        } else {
            EventBus.getDefault().post(new LoginEvent.OnAutoLoginFailed());
        }

        // Runs after the login event for success and failure types alike, so subscribers get the
        // outcome before any ExceptionEvent.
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
        // The base call posts an ExceptionEvent with the throwable, which may be null;
        // OnAutoLoginFailed follows it.
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new LoginEvent.OnAutoLoginFailed());
    }
}
