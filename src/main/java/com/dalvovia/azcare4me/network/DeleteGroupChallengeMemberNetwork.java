/*
 * Sends a request about a group challenge team member as a background job, using the stored login
 * token, language and OS together with the team and member ids. A reply produces no result event
 * of its own, and only handleServerResponse may report a server message. A cancellation posts
 * GetGroupChallengeMemberEvent.OnGetListFailed after the base ExceptionEvent.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.GetGroupChallengeMemberEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteGroupChallengeMemberNetwork extends BaseNetwork {

    private final int controllerId;

    private final int gcTeamId;

    private final int gcMemberId;

    public DeleteGroupChallengeMemberNetwork(int controllerId, int gcTeamId, int gcMemberId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.gcTeamId = gcTeamId;
        this.gcMemberId = gcMemberId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String m = MyMobileInfo.getOS();
        // The token is read from UserUtil when the job runs, so a token saved by a later
        // auto-login is the one sent.
        String token = UserUtil.getToken(context);

        // The URL comes from NetworkURL.addGroupChallengeMember, with the team id before the
        // member id, in the same order as the constructor.
        String controllerUrl = NetworkURL.addGroupChallengeMember(language,m,token,gcTeamId,gcMemberId);

        Builders.Any.B ionRequest = Ion.with(context)
                .load(controllerUrl)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> future = ionRequest.asString().withResponse();
        Response<String> response = future.get();

        // If job is cancelled, do NOT take further steps
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean isShow = baseObject.isShow();

        // Null data ends the run silently: no event is posted and handleServerResponse is skipped,
        // even when isShow is set.
        if (baseObject.getData() == null) {
            return;
        }

        String serverData = baseObject.getData();
        int serverType = baseObject.getType();

        // Only non-positive types with non-empty data produce an ExceptionEvent; a successful
        // reply leaves subscribers with no event at all.
        if (isShow) {
            handleServerResponse(serverData, serverType);
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new GetGroupChallengeMemberEvent.OnGetListFailed());
    }
}
