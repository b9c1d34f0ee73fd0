/*
 * Queued job that fetches the details of one activity for the current language, OS and token, and
 * posts them on the default EventBus. The URL comes from NetworkURL.getActivityDetail with
 * activityId. A type-1 reply is parsed into the entity class ActivityEvent and wrapped in the
 * event class of the same simple name. Any other type, and any cancellation, posts
 * OnGetDetailFailed. Errors thrown by the blocking request go to shouldReRunOnThrowable, which
 * retries or cancels.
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
import com.dalvovia.azcare4me.event.ActivityEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetActivityDetailNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Identifier placed in the detail URL.
     */
    private final int activityId;

    public GetActivityDetailNetwork(int controllerId, int activityId) {
        super(new Params(Priority.MID).delayInMs(1000));
        this.controllerId = controllerId;
        this.activityId = activityId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted on every cancellation, including the one that follows the last allowed run.
        EventBus.getDefault().post(new ActivityEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        // Language, OS name and token are read again at the start of each run, so a retry picks up
        // values changed since the previous run.
        String lang = LangUtils.getLang(context);

        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String url = NetworkURL.getActivityDetail(lang, mobile, token, activityId);

        // Blocking GET with a 60000 ms timeout; a thrown exception goes to shouldReRunOnThrowable.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // A job cancelled during the request exits without posting, leaving the failure event to
        // onCancel.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                // Two classes share the name ActivityEvent here: the fully qualified entity is the
                // parsed payload, and the imported event class carries it.
                com.dalvovia.azcare4me.entity.ActivityEvent event = com.dalvovia.azcare4me.entity.ActivityEvent.fromJson(data);
                EventBus.getDefault().post(new ActivityEvent.OnGetDetail(event, type));
            }else {
                EventBus.getDefault().post(new ActivityEvent.OnGetDetailFailed());
            }
            if (isShowDialog) {
                // The show flag alone decides whether data and type reach handleServerResponse.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        if (isRetryableError(throwable)) {
            // Retryable errors wait 1000 ms before the second run; all others cancel.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // At most two runs.
        return 2;
    }
}
