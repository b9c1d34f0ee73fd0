/*
 * Fetches the detail for one group challenge team, chosen by the gcTeamsId passed to the
 * constructor, in a background job and posts the result on the default EventBus. onRun adds that
 * id to a URL built from language, OS and the stored token, waits for the response and unwraps it
 * as a BaseObject. Type 1 parses the data with Gson into GroupChallengeTeams and posts it with
 * lbType. Other types, and any cancel, post GroupChallengeTeamsEvent.OnGetDetailFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.GroupChallengeTeams;
import com.dalvovia.azcare4me.event.GroupChallengeTeamsEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetGroupChallengeTeamsNetwork extends BaseNetwork {
    private static final String GC_TEAMS_ID = "id";

    private final int controllerId;
    /**
     * Server id of the team to fetch; it goes into the URL with no local check, so 0 or a negative
     * id is sent as given.
     */
    private final int gcTeamsId;
    private final int lbType;

    public GetGroupChallengeTeamsNetwork(int controllerId, int lbType, int gcTeamsId) {
        super(SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.lbType = lbType;
        this.gcTeamsId = gcTeamsId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String getUrl = NetworkURL.getGroupChallengeTeams(LangUtils.getLang(context), MyMobileInfo.getOS(),
                UserUtil.getToken(context), gcTeamsId);

        Builders.Any.B ionBuilder = Ion.with(context)
                .load(getUrl)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json");

        // Blocks this job thread until the request finishes; if it throws, the run ends and the
        // throwable goes to shouldReRunOnThrowable.
        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        // With null data no event is posted and handleServerResponse is skipped.
        if (responseObject.getData() != null) {

            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 1) {
                // Gson maps the JSON fields of data onto GroupChallengeTeams; malformed JSON
                // throws out of onRun and is handled as a failed run.
                GroupChallengeTeams detail = new Gson().fromJson(data, GroupChallengeTeams.class);

                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetail(detail, type, lbType));
            } else {
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
            }

            if (isShowOnServer) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most; after that the queue cancels the job and onCancel posts the failure
        // event.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
