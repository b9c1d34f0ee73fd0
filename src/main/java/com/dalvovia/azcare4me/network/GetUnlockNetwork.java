/*
 * Asks the server to start an account unlock for the stored nric and posts what it returns. Only
 * nric goes into the URL: no language, OS or token. When the response type is 1, the data object's
 * patientIsValid, message, userId and username are read and posted with the raw data in OnUnlock;
 * any other type posts OnUnlockFailed. Errors thrown from onRun go to shouldReRunOnThrowable, and
 * onCancel posts OnUnlockFailed.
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

public class GetUnlockNetwork extends BaseNetwork {

  /**
   * Used as given to build the request URL.
   */
  private String nric;

  public GetUnlockNetwork(String nric) {
    super(new Params(1000));
    this.nric = nric;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    String url = NetworkURL.getRequestOTPUnlockAccount(nric);
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // Cancelled while waiting: the reply is dropped and no event is posted.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    // Null data means no event and no handleServerResponse call.
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        JSONObject jsonObject = new JSONObject(data);
        // getInt and getString throw JSONException if a key is missing or has the wrong type. The
        // exception leaves onRun and reaches shouldReRunOnThrowable, so OnUnlock is not posted.
        int patientIsValid = jsonObject.getInt("patientIsValid");
        String message = jsonObject.getString("message");
        String userId = jsonObject.getString("userId");
        String username = jsonObject.getString("username");
        // The raw data string travels alongside the parsed fields.
        EventBus.getDefault().post(new UnlockEvent.OnUnlock(data, type, patientIsValid, message, userId, username));
      } else {
        EventBus.getDefault().post(new UnlockEvent.OnUnlockFailed());
      }

      if (isLogout) {
        handleServerResponse(data, type);
      }
    }
  }

  @Override public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new UnlockEvent.OnUnlockFailed());
  }

  /**
   * The first retry is delayed 1000 ms, and later ones double. Other errors cancel the job, and
   * onCancel then posts OnUnlockFailed.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * Two runs at most.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
