/*
 * Background job that downloads the messages of one chat channel, named by chatUniqueName, and
 * posts them on the default EventBus. onRun issues an authenticated GET and reads the body as a
 * Gson JsonObject rather than a BaseObject envelope. It converts the result with Twilio.toData and
 * posts TwilioMessages. A failed request is rethrown so the retry policy applies. No failure event
 * exists for this job.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.Twilio;
import com.dalvovia.azcare4me.event.TwilioEvent;

import org.greenrobot.eventbus.EventBus;

public class GetChannelMessageNetwork extends BaseNetwork {
  @Override
  public final int getRetryLimit() {
    return 2;
  }

  private final String chatUniqueName;

  public GetChannelMessageNetwork(String chatUniqueName) {
    super(new Params(1000).requireNetwork());

    this.chatUniqueName = chatUniqueName;
  }

  @Override
  public void onAdded() {
  }

  @Override
  public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
    // Cancellation only runs the base handling, so subscribers receive no event when the fetch
    // gives up.
    super.onCancel(cancelReason, throwable);
  }

  @Override
  public void onRun() throws Throwable {
    Context context = getApplicationContext();
    String url = NetworkURL.getChannelMessages(chatUniqueName);

    // Sends an explicit GET with basic authentication and an empty body, declared by
    // Content-Length 0.
    Response<JsonObject> response = Ion.with(context).load("GET", url)
        .setTimeout(60000)
        .basicAuthentication("YOUR_TWILIO_ACCOUNT_SID", "YOUR_TWILIO_AUTH_TOKEN")
        .addHeader("Content-Length", "0")
        .addHeader("Content-Type", "application/json")
        .asJsonObject()
        .withResponse()
        .get();
    if (isCancelled()) {
      return;
    }
    // Ion stores request errors in the Response. Rethrowing the error lets shouldReRunOnThrowable
    // decide whether to retry.
    if (response.getException() != null) throw response.getException();
    if (response.getResult().size() >= 0) {
      //Get Message successfully
      Twilio data = Twilio.toData(response.getResult());
      // Only the message list from the converted data is posted.
      EventBus.getDefault().post(new TwilioEvent.TwilioMessages(data.getMessages()));
    }
  }

  @Override
  public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    if (isRetryableError(throwable)) {
      return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
    return RetryConstraint.CANCEL;
  }
}
