/*
 * Deletes a group challenge team as a background job and reports the result through
 * GroupChallengeTeamsEvent. On a TYPE_1 reply the data is parsed with Gson into
 * GroupChallengeTeams and posted with the type and the lbType given to the constructor. Any other
 * type, and any cancellation, posts OnGetDetailFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.async.future.Future;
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

public class DeleteGroupChallengeTeamNetwork extends BaseNetwork {

    private final int controllerId;

    private final int gcInfoId;

    private final int lbType;

    private static final String GC_ID = "id";

    /**
     * The argument order is lbType before gcInfoId; only gcInfoId is sent to the server, and
     * lbType is only carried into OnGetDetail.
     */
    public DeleteGroupChallengeTeamNetwork(int controllerId, int lbType,int gcInfoId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
        this.gcInfoId = gcInfoId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String m = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String controllerUrl = NetworkURL.deleteGroupChallengeTeam(language,m,token, gcInfoId);

        Builders.Any.B ionRequest = Ion.with(context)
                .load(controllerUrl)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> future = ionRequest.asString().withResponse();
        Response<String> response = future.get();

        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data returns before any event, so subscribers get neither OnGetDetail nor
        // OnGetDetailFailed in that case.
        if (baseObject.getData() == null) {
            return;
        }

        String serverData = baseObject.getData();
        int serverType = baseObject.getType();

        // Only TYPE_1 counts as success. Gson throws JsonSyntaxException on malformed data; that
        // is not retryable, so the job is cancelled and onCancel posts OnGetDetailFailed.
        if (serverType == TYPE_1) {
            Gson gson = new Gson();
            GroupChallengeTeams groupChallengeTeams = gson.fromJson(serverData, GroupChallengeTeams.class);
            EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetail(groupChallengeTeams, serverType, lbType));
        } else {
            EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
        }

        // Runs after the team event, so subscribers see the result before any ExceptionEvent.
        if (isShow) {
            handleServerResponse(serverData, serverType);
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Reruns only errors accepted by isRetryableError, with exponential backoff from a 1000 ms
        // base that grows with runCount; other errors cancel the job, and getRetryLimit caps it at
        // two runs.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
    /**
     * Cancellation posts the same GroupChallengeTeamsEvent failure that onRun uses.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
    }
}
