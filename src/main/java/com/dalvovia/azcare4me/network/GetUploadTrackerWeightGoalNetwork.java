/*
 * Uploads a weight goal and a goal type as URL parameters, along with language, OS and token, then
 * posts the result. The response data is not parsed. When the type is 1, the raw data string goes
 * out in TrackerEvent.OnUpdate; any other type posts OnUpdateFailed. It uses the same update
 * events as the steps-goal upload. Thrown errors are routed through shouldReRunOnThrowable, and
 * onCancel posts OnUpdateFailed.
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
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetUploadTrackerWeightGoalNetwork extends BaseNetwork {

  private final int controllerId;
  /**
   * Sent as the given string, next to weightGoal, in the URL.
   */
  private String typeGoal;
  private String weightGoal;

  public GetUploadTrackerWeightGoalNetwork(int controllerId, String typeGoal, String weightGoal) {
    super(new Params(1000));
    this.controllerId = controllerId;
    this.typeGoal = typeGoal;
    this.weightGoal = weightGoal;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    // Both goal values go into the URL unchanged, and no body is sent.
    String url = NetworkURL.getUploadTrackerWeightGoal(LangUtils.getLang(ctx), MyMobileInfo.getOS(), UserUtil.getToken(ctx), typeGoal, weightGoal);
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // A reply after cancellation produces no event.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    // When data is null, nothing is posted.
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        // Listeners cannot tell this reply from a steps-goal reply by event type alone.
        EventBus.getDefault().post(new TrackerEvent.OnUpdate(data, type));
      } else {
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
      }

      if (isLogout) {
        handleServerResponse(data, type);
      }
    }
  }

  /**
   * A cancel posts the same failure as a rejected upload.
   */
  @Override public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
  }

  /**
   * Retryable errors back off from 1000 ms, doubling per run. Others cancel the job and trigger
   * onCancel.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * The first run plus a single retry.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
