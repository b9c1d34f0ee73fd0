/*
 * Uploads a new steps goal as a URL parameter, along with language, OS and token, and reports the
 * outcome. The response data is not parsed. When the type is 1, the raw data string is posted in
 * TrackerEvent.OnUpdate; any other type posts OnUpdateFailed. Thrown errors reach
 * shouldReRunOnThrowable, and a cancel also posts OnUpdateFailed.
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

public class GetUploadTrackerStepsGoalNetwork extends BaseNetwork {

  private final int controllerId;
  /**
   * Sent as the given string; this job does no numeric check.
   */
  private String stepsGoal;

  public GetUploadTrackerStepsGoalNetwork(int controllerId, String stepsGoal) {
    super(new Params(1000));
    this.controllerId = controllerId;
    this.stepsGoal = stepsGoal;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    // The goal travels in the URL, and no request body is set.
    String url = NetworkURL.getUploadTrackerStepsGoal(LangUtils.getLang(ctx), MyMobileInfo.getOS(), UserUtil.getToken(ctx), stepsGoal);
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // Cancelled during the call: return without posting.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    // Null data skips both events and handleServerResponse.
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        // The raw data string is passed through unparsed.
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
   * The first retry comes after 1000 ms, and the delay doubles after that. Other errors cancel the
   * job.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * Two runs in total.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
