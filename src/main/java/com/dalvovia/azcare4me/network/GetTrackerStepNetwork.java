/*
 * Fetches step-tracker entries for a date range and posts them as one OnGetStepList event tagged
 * with the week value. The tracker name and the start and end dates go straight into the URL,
 * along with language, OS and the user token. When the response type is 1, the whole data string
 * is parsed as a TrackerItem list; any other type posts OnGetListFailed. Errors from the HTTP call
 * or from parsing reach shouldReRunOnThrowable, and onCancel posts the same failure event.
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
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetTrackerStepNetwork extends BaseNetwork {

  private final int controllerId;
  /**
   * Not sent to the server; it is only copied into the success event.
   */
  private final int week;
  private String trackerName;
  /**
   * Passed into the URL exactly as given; no date formatting happens in this job.
   */
  private String sDate;
  private String eDate;

  public GetTrackerStepNetwork(int controllerId, String trackerName, String sDate, String eDate, int week) {
    super(new Params(1000));
    this.controllerId = controllerId;
    this.trackerName = trackerName;
    this.sDate = sDate;
    this.eDate = eDate;
    this.week = week;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    String url = NetworkURL.getTrackerStep(trackerName, LangUtils.getLang(ctx), MyMobileInfo.getOS(), UserUtil.getToken(ctx), sDate, eDate);
    // The timeout is 60 * 1000 = 60000 ms. get() blocks the job thread until the body arrives or
    // an exception is thrown.
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // A cancel during the blocking call ends the run here, so no event is posted.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    // A null data field posts no event at all.
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        // The data string itself is the list, with no wrapping key, unlike the weight and
        // blood-sugar jobs.
        ArrayList<TrackerItem> steps = TrackerItem.toList(data);
        EventBus.getDefault().post(new TrackerEvent.OnGetStepList(steps, type, week));
      } else {
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
      }

      if (isLogout) {
        handleServerResponse(data, type);
      }
    }
  }

  @Override public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
  }

  /**
   * The first retry waits 1000 ms and the delay doubles on later runs. A non-retryable error
   * cancels the job, and onCancel then posts the failure event.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * Two runs in total, so at most one retry.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
