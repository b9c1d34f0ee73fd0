/*
 * Background job that loads a list of Covid-19 news links and reports it on the default EventBus.
 * onRun builds the URL from token, OS and language, waits on the Ion request, and parses the
 * BaseObject envelope. On type 1 it posts onGetMessage with a Covid19UrlItem list. Any other type,
 * or cancellation through onCancel, posts onGetMessageFailed. A response with null data posts
 * neither event.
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
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.covid19.Covid19Event;
import com.dalvovia.azcare4me.view.covid19.Covid19UrlItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetCovid19NewsListNetwork extends BaseNetwork {
  @Override
  public final int getRetryLimit() {
    // At most two runs, so one retry follows a retryable error.
    return 2;
  }

  private final int controllerId;

  public GetCovid19NewsListNetwork(int controllerId) {
    // Priority 1000; the queue holds the job until a network is reachable.
    super(new Params(1000).requireNetwork());

    this.controllerId = controllerId;
  }

  @Override
  public void onAdded() {
  }

  @Override
  public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    EventBus.getDefault().post(new Covid19Event.onGetMessageFailed());
  }

  @Override
  public void onRun() throws Throwable {
    Context context = getApplicationContext();
    // The argument order is token, OS, language, unlike the language-first order of the other URL
    // builders in this package.
    String url = NetworkURL.getCovid19NewsList(UserUtil.getToken(context),
            MyMobileInfo.getOS(),
            LangUtils.getLang(context));

    Response<String> response = Ion.with(context).load(url)
            .setTimeout(60000)
            .addHeader("Content-Type", "application/json")
            .asString()
            .withResponse()
            .get();
    // A cancelled job stops here, so no success or failure event is posted from onRun after
    // cancellation.
    if (isCancelled()) {
      return;
    }
    BaseObject responseB = BaseObject.fromJson(response.getResult());
    boolean isShow = responseB.isShow();
    if (responseB.getData() != null) {
      int type = responseB.getType();
      if (type == 1) {
        //Get Covid-19 news successfully
        ArrayList<Covid19UrlItem> messages = Covid19UrlItem.toList(responseB.getData());
        EventBus.getDefault().post(new Covid19Event.onGetMessage(messages, type));
      } else {
        //Get Covid-19 news failed
        EventBus.getDefault().post(new Covid19Event.onGetMessageFailed());
      }
      // Runs for both branches when isShow is set; it is skipped when data is null.
      if (isShow) handleServerResponse(responseB.getData(), type);
    }
  }

  @Override
  public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      // Retryable errors back off exponentially from 1000 ms by runCount; all others cancel the
      // job at once.
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }
}
