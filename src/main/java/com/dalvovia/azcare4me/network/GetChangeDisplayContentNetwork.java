/*
 * Background job that sends a doctor id and three display choices (profile, medical parameter,
 * medication) to the server and reports the outcome. onRun encodes all four values into the URL
 * along with language, OS and token. It parses the BaseObject envelope and posts
 * OnChangeDisplayContent with the raw data string on type 1. Otherwise it posts
 * OnChangeDisplayContentFailed. Unlike its sibling jobs, a null data field with type 1 posts
 * nothing. Cancellation posts the failure event through onCancel.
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
import com.dalvovia.azcare4me.event.ConsentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetChangeDisplayContentNetwork extends BaseNetwork {
  @Override
  public final int getRetryLimit() {
    return 2;
  }

  private final String doctorId;
  /**
   * The flags are boxed Boolean values, so null can reach
   * NetworkURL.getChangeDisplayContentNetwork as it stands.
   */
  private final Boolean profile;
  private final Boolean medicalParameter;
  private final Boolean medication;

  public GetChangeDisplayContentNetwork(String doctorId,
                                        Boolean profile,
                                        Boolean medicalParameter,
                                        Boolean medication
                                        ) {
    // Priority 1000; requireNetwork defers the run until the device is online.
    super(new Params(1000).requireNetwork());

    this.doctorId = doctorId;
    this.profile = profile;
    this.medicalParameter = medicalParameter;
    this.medication = medication;
  }

  @Override
  public void onAdded() {
  }

  @Override
  public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new ConsentEvent.OnChangeDisplayContentFailed());
  }

  @Override
  public void onRun() throws Throwable {
    Context context = getApplicationContext();
    // All three flags travel in the URL; the request sends no body.
    String url = NetworkURL.getChangeDisplayContentNetwork(LangUtils.getLang(context),
        MyMobileInfo.getOS(),
        UserUtil.getToken(context),
        doctorId,
        profile,
        medicalParameter,
        medication
    );
    Response<String> response = Ion.with(context).load(url)
        .setTimeout(60000)
        .addHeader("Content-Type", "application/json")
        .asString()
        .withResponse()
        .get();
    // After the blocking get(), a cancelled job returns silently, because onCancel has already
    // posted the failure event.
    if (isCancelled()) {
      return;
    }
    BaseObject responseB = BaseObject.fromJson(response.getResult());
    boolean isShow = responseB.isShow();
    // With null data only an error type posts the failure event.
    if (responseB.getData() != null) {
      String data = responseB.getData();
      int type = responseB.getType();
      if (type == 1) {
        //Get ChangeDisplayContent successfully
        EventBus.getDefault().post(new ConsentEvent.OnChangeDisplayContent(responseB.getData(), type));

      } else {
        //Get ChangeDisplayContent failed
        EventBus.getDefault().post(new ConsentEvent.OnChangeDisplayContentFailed());
      }
      // With non-null data, the server message is handled whenever isShow is set, for success and
      // error types alike.
      if (isShow) handleServerResponse(responseB.getData(), type);
    } else if (responseB.getType() != 1) {
      //Get ChangeDisplayContent failed
      EventBus.getDefault().post(new ConsentEvent.OnChangeDisplayContentFailed());
    }
  }

  @Override
  public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      // Backoff starts at 1000 ms and grows with runCount. With a retry limit of 2, at most one
      // delayed rerun happens.
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }
}
