/*
 * Fetches weight-tracker entries between two date strings and posts them as one OnGetWeightList
 * event carrying the week value. The URL carries language, OS, token and both dates. When the
 * response type is 1, the list is read from the Weight key of the data object; any other type
 * posts OnGetListFailed. HTTP or JSON errors thrown from onRun go through shouldReRunOnThrowable,
 * and onCancel posts the same failure event.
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
import org.json.JSONObject;

public class GetTrackerWeightNetwork extends BaseNetwork {

  private final int controllerId;
  /**
   * Only copied into the success event; it plays no part in the request.
   */
  private final int week;
  private String sDate;
  private String eDate;

  public GetTrackerWeightNetwork(int controllerId, String sDate, String eDate, int week) {
    super(new Params(1000));
    this.controllerId = controllerId;
    this.sDate = sDate;
    this.eDate = eDate;
    this.week = week;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    // Unlike the step job, no tracker name is sent; the endpoint is fixed by getTrackerWeight.
    String url = NetworkURL.getTrackerWeight(LangUtils.getLang(ctx), MyMobileInfo.getOS(), UserUtil.getToken(ctx), sDate, eDate);
    Response<String> response = Ion.with(ctx)
                                   .load(url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    // Read before the null check, but only used inside it.
    boolean isLogout = baseObject.isShow();
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        // With type 1 but no Weight key, neither the list event nor the failure event is posted.
        if (new JSONObject(data).has("Weight")) {
          String weights =  new JSONObject(data).getString("Weight");
          ArrayList<TrackerItem> list = TrackerItem.toList(weights);
          EventBus.getDefault().post(new TrackerEvent.OnGetWeightList(list, type, week));
        }
      } else {
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
      }

      // handleServerResponse runs after the success or failure event has been posted.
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
   * Retryable errors wait 1000 ms, doubling per run. Others cancel the job, which triggers
   * onCancel.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * With 2 runs allowed, one retry follows a first failure.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
