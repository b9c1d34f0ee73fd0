/*
 * Background job that fetches the list of duration options and reports it on the default EventBus.
 * onRun sends a GET whose URL carries only language and token, then parses the BaseObject
 * envelope. On type 1 it turns the data into a list of Duration and posts OnDuration. Other types
 * post OnDurationFailed, and so does onCancel. A null data field produces no event.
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
import com.dalvovia.azcare4me.entity.Duration;
import com.dalvovia.azcare4me.event.DurationEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetDurationNetwork extends BaseNetwork {
  @Override
  public final int getRetryLimit() {
    // Two runs in total; after that, onCancel posts OnDurationFailed.
    return 2;
  }

  private final int controllerId;

  public GetDurationNetwork(int controllerId) {
    // Priority 1000; requireNetwork keeps the job queued until the device is online.
    super(new Params(1000).requireNetwork());

    this.controllerId = controllerId;
  }

  @Override
  public void onAdded() {
  }

  @Override
  public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    // Posts a failure event when this job is cancelled or its retries run out.
    EventBus.getDefault().post(new DurationEvent.OnDurationFailed());
    super.onCancel(cancelReason, throwable);
  }

  @Override
  public void onRun() throws Throwable {
    Context context = getApplicationContext();
    // The URL is built only from language and token, with no OS parameter.
    String url = NetworkURL.getDuration(LangUtils.getLang(context), UserUtil.getToken(context));
    // Explicit GET with an empty body and a 60 second timeout.
    Response<String> response = Ion.with(context).load("GET", url)
        .setTimeout(60000)
        .addHeader("Content-Length", "0")
        .addHeader("Content-Type", "application/json")
        .asString()
        .withResponse()
        .get();
    // Returns without posting if the job was cancelled while the request was running.
    if (isCancelled()) {
      return;
    }
    BaseObject responseB = BaseObject.fromJson(response.getResult());
    boolean isShow = responseB.isShow();
    if (responseB.getData() != null) {
      String data = responseB.getData();
      int type = responseB.getType();
      if (type == 1) {
        //Get Duration successfully
        ArrayList<Duration> list = Duration.toList(data);
        // The type comes before the list in this event's arguments.
        EventBus.getDefault().post(new DurationEvent.OnDuration(type, list));
      } else {
        //Get Duration failed
        EventBus.getDefault().post(new DurationEvent.OnDurationFailed());
      }
      // The server message is handled for success and error types alike when isShow is set.
      if (isShow) handleServerResponse(data, type);
    }
  }

  @Override
  public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      // Exponential backoff from 1000 ms; at runCount 1 the job waits 1000 ms before its final
      // run.
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }
}
