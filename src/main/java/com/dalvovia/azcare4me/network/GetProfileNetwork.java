/*
 * Fetches the patient profile as a queued job and posts the parsed ProfileItem list on the default
 * EventBus. Unlike the sibling jobs, onRun builds its URL locally with Uri.Builder from the host
 * constant, the GetPatientProfile path, and query values for language, OS, token and a fixed
 * application code. It then blocks for the response and posts OnProfile for type 1 or
 * OnProfileFailed otherwise. A server message is shown when requested. Retries follow the shared
 * backoff rule, and any cancel posts OnProfileFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.profile.ProfileItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetProfileNetwork extends BaseNetwork {


    private final int controllerId;

    public GetProfileNetwork(int controllerId) {
        // Queue priority 1000.
        super(new Params(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Posted for every cancel reason, including a second failed run.
        EventBus.getDefault().post(new ProfileEvent.OnProfileFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();
        final String language = LangUtils.getLang(context);
        final String mobile   = MyMobileInfo.getOS();
        final String token    = UserUtil.getToken(context);


        Uri.Builder builder = new Uri.Builder();
        // encodedPath takes the host and path text as it is, while appendQueryParameter encodes
        // each key and value. For example, a token containing a space or an ampersand is escaped
        // rather than breaking the query.
        builder.encodedPath(NetworkURL.SWITCHPLUS_HOST +"/Json/" + "GetPatientProfile")
                .appendQueryParameter("language", language)
                .appendQueryParameter("mobile", mobile)
                .appendQueryParameter("token", token)
                .appendQueryParameter("applicationCode", "AZC");


        // This yields the path followed by
        // "?language=...&mobile=...&token=...&applicationCode=AZC" in the order appended.
        String url = builder.toString();

        Builders.Any.B getRequest = Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Blocks up to the 60 000 ms timeout set above; a thrown failure goes to
        // shouldReRunOnThrowable.
        Response<String> response = ionRequest.get();

        // Keeps a cancelled job from posting a second outcome after onCancel.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);
        boolean isShow = baseObject.isShow();
        // With null data, no event is posted and no message is shown.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            // For example, type 1 posts the parsed items with status 1, while type 0 posts
            // OnProfileFailed.
            if (status == 1){
                ArrayList<ProfileItem> list = ProfileItem.toList(baseObject.getData());
                EventBus.getDefault().post(new ProfileEvent.OnProfile(list, status));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnProfileFailed());
            }

            // prompt server response message
            if (isShow) {
                // Runs after the event is posted, for both outcomes.
                BaseNetwork.handleServerResponse(result, status);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Retries accepted errors starting at 1000 ms; all other errors cancel the job.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most: one retry, then cancel and onCancel.
        return 2;
    }
}
