/*
 * Fetches the user's health risk assessments and posts them on the default EventBus. Unlike the
 * other jobs here, onRun builds its own URL: it appends the GetHealthRiskAssessment path to the
 * server host and adds language, mobile and token as query parameters through Uri.Builder. It then
 * blocks on the request and posts OnGetAssessment with the parsed list when the type is 1, or
 * OnGetAssessmentFailed otherwise. onCancel posts the same failure event, so cancellation and a
 * failed response look the same to listeners.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.HealthRiskAssessment;
import com.dalvovia.azcare4me.event.HealthRiskAssessmentEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetRiskAssessmentNetwork extends BaseNetwork {
    private final int controllerId;

    public GetRiskAssessmentNetwork(final int controllerId){
        super(new Params(1000));
        this.controllerId = controllerId;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted on every cancellation, whether the error was not retryable or the two-run limit
        // was reached.
        EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessmentFailed());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String lang = LangUtils.getLang(context);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        // Concatenated directly onto the host constant, so the host is assumed to carry no
        // trailing slash; with one the path would contain "//Json/".
        String url = NetworkURL.HostAndSERVER + "/Json/" + "GetHealthRiskAssessment";

        // Uri.Builder percent-encodes each value, so a token or language containing characters
        // such as "&" or "=" cannot split into extra parameters.
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("language", lang)
                .appendQueryParameter("mobile", mobile)
                .appendQueryParameter("token", token);

        // Blocks for up to 60000 ms; timeouts and network errors are thrown to
        // shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(builder.toString())
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();
        // A job cancelled while waiting stops here; onCancel has its own failure post.
        if(isCancelled()){
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();
        // If data is null nothing is posted, even though onCancel would have posted a failure had
        // the job been cancelled.
        if(baseObject.getData() != null) {
            String content = baseObject.getData();
            int result = baseObject.getType();

            if(result == 1){
                // The content is parsed into a list of HealthRiskAssessment entries; the count is
                // whatever the server returns, including zero.
                ArrayList<HealthRiskAssessment> data = HealthRiskAssessment.toList(content);
                EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessment(data, result));
            }else{
                EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessmentFailed());
            }

            if(isShow){
                // Runs after the event for either outcome when the show flag is set.
                handleServerResponse(content,result);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff from a 1000 ms base; other errors cancel the job and post the failure event.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most before cancellation.
        return 2;
    }
}
