/*
 * Fetches the group challenge list for the current user in a background job and reports the result
 * on the default EventBus. onRun builds the URL from language, OS and the stored token, blocks for
 * the response string and unwraps it as a BaseObject. Type 1 becomes a GroupChallengeItem list
 * posted with the lbType given at construction. Any other type posts
 * GetStepsGroupEvent.OnGetDetailFailed, the same event onCancel posts.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.GroupChallengeItem;
import com.dalvovia.azcare4me.event.GetStepsGroupEvent;
import com.dalvovia.azcare4me.event.GroupChallengesEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetGroupChallengeNetwork extends BaseNetwork {
    private final int controllerId;
    private final int lbType;

    public GetGroupChallengeNetwork(int controllerId, int lbType) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.lbType = lbType;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String getUrl = NetworkURL.getGroupChallenge(LangUtils.getLang(context), MyMobileInfo.getOS(),
                UserUtil.getToken(context));

        Builders.Any.B ionBuilder = Ion.with(context)
                .load(getUrl)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json");

        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        // A job cancelled while the request was in flight stops here without parsing or posting.
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // Null data posts nothing at all, neither list nor failure, and skips
        // handleServerResponse.
        if (responseObject.getData() != null) {
            int type = responseObject.getType();
            if (type == 1) {
                ArrayList<GroupChallengeItem> list = GroupChallengeItem.toList(responseObject.getData());

                EventBus.getDefault().post(new GroupChallengesEvent.OnGetList(list, type, lbType));
            } else {
                EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
            }

            // Runs after the event for any type whenever the show flag is set.
            if (isShowOnServer) {
                BaseNetwork.handleServerResponse(responseObject.getData(), type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // Allows two runs in total; when the queue gives up it cancels the job, and onCancel posts
        // the failure.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            // Retryable errors rerun after a backoff that starts at 1000 ms and grows with
            // runCount.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
