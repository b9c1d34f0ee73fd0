/*
 * Sends a group challenge team choice for a member to the server as a queued job and reports the
 * team details on the default EventBus. onRun builds a URL from the language, OS, token, option id
 * and member id, fetches it with Ion and blocks for the reply. On a type-1 reply the data string
 * is parsed with Gson into GroupChallengeTeams. The result is posted in OnGetDetail together with
 * the type and the lbType given at construction. Other types post OnGetDetailFailed, and thrown
 * errors are retried with exponential backoff up to two runs.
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
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.GroupChallengeTeams;
import com.dalvovia.azcare4me.event.GroupChallengeTeamsEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class UpdateGroupChallengeTeam2Network extends BaseNetwork {

    private final int controllerId;
    /**
     * Not sent to the server; it is only echoed back in the success event, so listeners get the
     * value they passed in.
     */
    private final int lbType;
    /**
     * Holds the constructor's optionId and is sent in the URL as the team id.
     */
    private final int gcTeamsId;
    private static final String GC_TEAMS_ID = "id";
    private final String gcMember;

    public UpdateGroupChallengeTeam2Network(int controllerId, int mLbType, int optionId, String memberId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.lbType = mLbType;
        this.gcTeamsId = optionId;
        this.gcMember = memberId;
    }

    @Override
    public void onAdded() {

    }
    /**
     * Cancellation posts GroupChallengeTeamsEvent.OnGetDetailFailed, the same event that failures
     * in onRun post.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context ctx = getApplicationContext();
        String language = LangUtils.getLang(ctx);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(ctx);
        String url = NetworkURL.updateGroupChallengeTeam2(language, mobile, token, gcTeamsId, gcMember);

        // No method is given, so Ion issues a GET and every input rides in the URL.
        Response<String> res = Ion.with(ctx)
                .load(url)
                .setTimeout(60 * 1000)
                .addHeader("Content-Type", "application/json")
                .asString()
                .withResponse()
                .get();

        // A cancelled job stops here, before any parsing or event.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(res.getResult());
        boolean isShow = baseObject.isShow();

        // Null data posts no event and skips handleServerResponse.
        if(baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if(type == 1) {
                // A new Gson is made for each reply; the data must be JSON that fits
                // GroupChallengeTeams, or fromJson throws and the error goes through
                // shouldReRunOnThrowable.
                Gson gson = new Gson();
                GroupChallengeTeams teams = gson.fromJson(data, GroupChallengeTeams.class);
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetail(teams, type, lbType));
            }else{
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
            }
            if (isShow) {
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // One 1000 ms wait comes before the second and last run.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
