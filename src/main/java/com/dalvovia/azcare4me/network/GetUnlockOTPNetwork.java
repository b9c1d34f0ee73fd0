/*
 * Sends an OTP together with a userId and username to the verify endpoint and reports the server's
 * verdict. When the response type is 1, the data object's isVerifiedOK and message are read and
 * posted, with the raw data, in OnUnlockOTP; any other type posts OnUnlockOTPFailed. Network or
 * JSON errors thrown from onRun go through shouldReRunOnThrowable, and onCancel posts
 * OnUnlockOTPFailed.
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
import com.dalvovia.azcare4me.event.UnlockEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GetUnlockOTPNetwork extends BaseNetwork {

  private String otp;
  private String userId;
  private String username;

  public GetUnlockOTPNetwork(String otp, String userId, String username) {
    super(new Params(1000));
    this.otp = otp;
    this.userId = userId;
    this.username = username;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    // All three constructor values go into the URL; no language, OS or token is added.
    String url = NetworkURL.getVerifyOTPMobile(otp, userId, username);
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // A late reply after cancellation is discarded without an event.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        JSONObject jsonObject = new JSONObject(data);
        // Read as an int. A missing key throws JSONException out of onRun before any event is
        // posted.
        int isVerifiedOK = jsonObject.getInt("isVerifiedOK");
        String message = jsonObject.getString("message");
        EventBus.getDefault().post(new UnlockEvent.OnUnlockOTP(data, type, isVerifiedOK, message));
      } else {
        EventBus.getDefault().post(new UnlockEvent.OnUnlockOTPFailed());
      }

      // Called only when data is non-null and isShow was true; it runs after the event has been
      // posted.
      if (isLogout) {
        handleServerResponse(data, type);
      }
    }
  }

  @Override public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new UnlockEvent.OnUnlockOTPFailed());
  }

  /**
   * Retries wait 1000 ms, then double. Non-retryable errors cancel the job, leading to onCancel.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * Permits one retry after the first run.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
