/*
 * Background job that fetches the current user's doctor and posts it on the default EventBus.
 * onRun builds the URL from language, OS and token only. It parses the BaseObject envelope and, on
 * type 1, decodes the data string directly into a Doctor with Gson before posting OnGetDoctor.
 * Other types post OnGetDoctorFailed. Null data posts nothing. Cancellation posts the failure
 * event through onCancel.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Doctor;
import com.dalvovia.azcare4me.event.ConsentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetDoctorNetwork extends BaseNetwork {
  @Override
  public final int getRetryLimit() {
    // Limits the job to two runs, so one retry is possible.
    return 2;
  }

  private final int controllerId;
  private final int lbType;

  public GetDoctorNetwork(int controllerId, int lbType) {
    // Priority 1000 with a network requirement; controllerId and lbType are only stored and do not
    // affect the request.
    super(new Params(1000).requireNetwork());

    this.controllerId = controllerId;
    this.lbType = lbType;
  }

  @Override
  public void onAdded() {
  }

  @Override
  public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new ConsentEvent.OnGetDoctorFailed());
  }

  @Override
  public void onRun() throws Throwable {
    Context context = getApplicationContext();
    // No per-call argument is sent; the token alone identifies whose doctor is returned.
    String url = NetworkURL.getDoctorNetwork(LangUtils.getLang(context),
        MyMobileInfo.getOS(),
        UserUtil.getToken(context)
    );
    Response<String> response = Ion.with(context).load(url)
        .setTimeout(60000)
        .addHeader("Content-Type", "application/json")
        .asString()
        .withResponse()
        .get();
    // A job cancelled during the blocking request posts nothing here.
    if (isCancelled()) {
      return;
    }
    BaseObject responseB = BaseObject.fromJson(response.getResult());
    boolean isShow = responseB.isShow();
    if (responseB.getData() != null) {
      String data = responseB.getData();
      int type = responseB.getType();
      if (type == 1) {
        //Get Doctor successfully
        Gson gson = new Gson();
        Doctor doctor = gson.fromJson(data, Doctor.class);
        EventBus.getDefault().post(new ConsentEvent.OnGetDoctor(doctor, type));
      } else {
        //Get Doctor failed
        EventBus.getDefault().post(new ConsentEvent.OnGetDoctorFailed());
      }
      // Runs for both outcomes when isShow is set; skipped when data is null.
      if (isShow) handleServerResponse(responseB.getData(), type);
    }
  }

  @Override
  public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      // Backoff starts at 1000 ms and grows with runCount; non-retryable errors cancel and post
      // the failure event.
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }
}
