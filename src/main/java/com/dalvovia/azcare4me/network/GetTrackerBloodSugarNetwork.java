/*
 * Fetches one day's blood-sugar tracker readings as a background job and reports the result
 * through EventBus. onRun builds a URL from language, OS, token and the stored date, then blocks
 * on the HTTP call. When the response type is 1, it splits the BeforeMeal and AfterMeal values
 * into two TrackerItem lists and posts them in one OnGetBloodSugarList event; any other type posts
 * OnGetListFailed. Thrown errors go to shouldReRunOnThrowable, and onCancel posts the same failure
 * event.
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
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONObject;

public class GetTrackerBloodSugarNetwork extends BaseNetwork {

  private final int controllerId;
  /**
   * Epoch milliseconds. It is wrapped in a Joda DateTime for the URL and passed unchanged into the
   * success event.
   */
  private long date;

  public GetTrackerBloodSugarNetwork(int controllerId, long date) {
    // Priority 1000 for this job in the job queue.
    super(new Params(1000));
    this.controllerId = controllerId;
    this.date = date;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    String url = NetworkURL.getTrackerBS(LangUtils.getLang(ctx), MyMobileInfo.getOS(), UserUtil.getToken(ctx), DatetimeUtil.convertDateServer(new DateTime(date)));
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // The blocking get() can return after the job was cancelled. Returning here drops the reply
    // without posting any event.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    // With null data, neither a success nor a failure event is posted, and handleServerResponse is
    // not reached.
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        // The list event needs both keys. With type 1 but either key absent, nothing is posted.
        if (new JSONObject(data).has("BeforeMeal") && (new JSONObject(data).has("AfterMeal"))) {
          String sBS1 =  new JSONObject(data).getString("BeforeMeal");
          String sBS2 =  new JSONObject(data).getString("AfterMeal");

          ArrayList<TrackerItem> bloodSugars1 = TrackerItem.toList(sBS1);
          ArrayList<TrackerItem> bloodSugars2 = TrackerItem.toList(sBS2);
          // The after-meal list is passed before the before-meal list.
          EventBus.getDefault().post(new TrackerEvent.OnGetBloodSugarList(bloodSugars2, bloodSugars1, type, date));
        }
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
   * The backoff starts at 1000 ms and doubles per run: run 1 waits 1000 ms, run 2 would wait 2000
   * ms. An error that isRetryableError rejects cancels the job, which leads to onCancel.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * A limit of 2 runs allows a single retry after the first failure.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
