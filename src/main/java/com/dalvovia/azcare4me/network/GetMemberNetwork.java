/*
 * Looks up the member record for a given token and saves its user id on the device. onRun sends a
 * POST with no body and a 60-second timeout. It parses the reply straight into a Member rather
 * than the BaseObject envelope used by the other jobs. A type of 1 stores the user id through
 * UserUtil.setMemberId and posts no event; any other type, and any cancellation, posts
 * OnGetMemberFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.Member;
import com.dalvovia.azcare4me.event.MemberEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 取得會員資料
 */

public class GetMemberNetwork extends BaseNetwork {

    /**
     * The token comes from the caller and is not read from UserUtil, so this job can look up any
     * token it is given.
     */
    private final String token;

    public GetMemberNetwork(String token) {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor.
        super(SharedCalls.networkParams(1000));
        this.token = token;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.getMember(token);

        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load("POST", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        if (isCancelled()) {
            return;
        }

        // If Member.fromJson returns null, nothing is stored and no event is posted for this run.
        Member member = Member.fromJson((String) response.getResult());
        if (member != null) {
            if (member.getType() == 1) {
                // String.valueOf saves whatever getUserId returns in text form, so a later read of
                // the member id gets a string.
                UserUtil.setMemberId(context, String.valueOf(member.getUserId()));
            } else {
                EventBus.getDefault().post(new MemberEvent.OnGetMemberFailed());
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors are rerun with waits starting at 1000 ms and doubling per run. Other
        // errors cancel the job, which posts OnGetMemberFailed.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // With a limit of 2 the POST is sent at most twice before the job is cancelled.
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new MemberEvent.OnGetMemberFailed());
    }
}
