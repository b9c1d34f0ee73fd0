/*
 * Background job that fetches the list of CHAS card types and posts it on the default EventBus.
 * onRun issues a plain GET whose URL needs no language, token or OS. It then parses the BaseObject
 * envelope, turns the data into a list of ChasCard with ChasCard.toList on type 1, and posts
 * OnGetChasCardTypeEvent. Other types post OnGetChasCardTypeFailed. Null data posts nothing.
 * Cancellation posts the failure event.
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
import com.dalvovia.azcare4me.entity.ChasCard;
import com.dalvovia.azcare4me.event.ChasCardEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetChasCardTypeNetwork extends BaseNetwork {
  @Override
  public final int getRetryLimit() {
    // Two runs in total; a second retryable failure ends in onCancel.
    return 2;
  }

  private final int controllerId;

  public GetChasCardTypeNetwork(int controllerId) {
    // Priority 1000 with a network requirement; controllerId is only stored here.
    super(new Params(1000).requireNetwork());

    this.controllerId = controllerId;
  }

  @Override
  public void onAdded() {
  }

  @Override
  public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    // A failure event is posted on cancellation, as in the failure branch in onRun.
    EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeFailed());
    super.onCancel(cancelReason, throwable);
  }

  @Override
  public void onRun() throws Throwable {
    Context context = getApplicationContext();
    String url = NetworkURL.getChasCardType();

    // Uses an explicit GET with an empty body and a 60 second timeout.
    Response<String> response = Ion.with(context).load("GET", url)
        .setTimeout(60000)
        .addHeader("Content-Length", "0")
        .addHeader("Content-Type", "application/json")
        .asString()
        .withResponse()
        .get();
    // Returns without posting if the job was cancelled while the request was in flight.
    if (isCancelled()) {
      return;
    }
    BaseObject responseB = BaseObject.fromJson(response.getResult());
    boolean isShow = responseB.isShow();
    if (responseB.getData() != null) {
      String data = responseB.getData();
      int type = responseB.getType();
      if (type == 1) {
        //Get ChasCard types successfully
        ArrayList<ChasCard> list = ChasCard.toList(data);
        // Argument order here is type first, then the list.
        EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeEvent(type, list));
      } else {
        //Get ChasCard types failed
        EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeFailed());
      }
      // When isShow is set, the server message is passed on regardless of whether the type was
      // success.
      if (isShow) handleServerResponse(data, type);
    }
  }

  @Override
  public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      // Exponential backoff from a 1000 ms base. After the first failure (runCount 1) the wait is
      // 1000 ms.
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }
}
