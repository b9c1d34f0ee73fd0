/*
 * Loads the medicine unit-of-measure data for the current language and user token and posts it as
 * a single MedDose. The request uses an explicit GET with a zero Content-Length header. When the
 * response type is 1, the data string is parsed into one MedDose and posted in OnUnitMeasure; any
 * other type posts OnUnitMeasureFailed. Thrown errors are handled by shouldReRunOnThrowable, and a
 * cancel reports failure through onCancel.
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
import com.dalvovia.azcare4me.entity.MedDose;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetUnitMeasureNetwork extends BaseNetwork {

  private final int controllerId;

  public GetUnitMeasureNetwork(int controllerId) {
    super(new Params(1000));
    this.controllerId = controllerId;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {

    Context ctx = getApplicationContext();

    // No OS value is sent here, unlike the tracker jobs.
    String url = NetworkURL.getUnitMeasure(LangUtils.getLang(ctx), UserUtil.getToken(ctx));
    // The method is given as "GET" together with a Content-Length of 0, while the other jobs call
    // load(url) alone.
    Response<String> response = Ion.with(ctx)
                                   .load("GET", url)
                                   .setTimeout(60 * 1000)
                                   .addHeader("Content-Length", "0")
                                   .addHeader("Content-Type", "application/json")
                                   .asString()
                                   .withResponse()
                                   .get();

    // A reply that arrives after cancellation is ignored.
    if (isCancelled()) return;
    BaseObject baseObject = BaseObject.fromJson(response.getResult());
    boolean isLogout = baseObject.isShow();
    if (baseObject.getData() != null) {
      String data = baseObject.getData();
      int type = baseObject.getType();
      if (type == 1) {
        // One object, not a list. A parse failure inside MedDose.fromJson would leave onRun before
        // any event is posted.
        MedDose item = MedDose.fromJson(data);
        EventBus.getDefault().post(new UnitMeasureEvent.OnUnitMeasure(type, item));
      } else {
        EventBus.getDefault().post(new UnitMeasureEvent.OnUnitMeasureFailed());
      }

      // Only reached when data is non-null; it runs after the event has been posted.
      if (isLogout) {
        handleServerResponse(data, type);
      }
    }
  }

  /**
   * A cancel posts a failure event, so listeners get a signal.
   */
  @Override public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new UnitMeasureEvent.OnUnitMeasureFailed());
  }

  /**
   * Backoff starts at 1000 ms and doubles per run. A non-retryable error cancels the job, and
   * onCancel then posts OnUnitMeasureFailed.
   */
  @Override public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }

  /**
   * Allows the first run plus one retry.
   */
  @Override public final int getRetryLimit() {
    return 2;
  }
}
