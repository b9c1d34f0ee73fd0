/*
 * Loads the leaderboard for the current language, OS and token in a background job, and posts the
 * parsed result on the default EventBus. onRun waits for the reply with a 60-second timeout and
 * unwraps the BaseObject envelope. A type of 1 yields OnGetDetail carrying a Leaderboard and the
 * lbType given to the constructor, and any other type yields OnGetDetailFailed. Cancellation also
 * posts OnGetDetailFailed, so listeners get a failure both when the server refuses and when
 * retries end.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Leaderboard;
import com.dalvovia.azcare4me.event.LeaderboardEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 取得排行榜
 */

public class GetLeaderboardNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * lbType is not part of the URL; it is only copied into the success event so the receiver can
     * match the result to the board it asked for.
     */
    private final int lbType;

    public GetLeaderboardNetwork(int id, int lb) {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor; its meaning is
        // defined there.
        super(SharedCalls.networkParams(1000));
        this.controllerId = id;
        this.lbType = lb;
    }


    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A first failure that isRetryableError accepts waits 1000 ms before the rerun, and each
        // later run doubles the wait. Any other throwable cancels the job, which triggers onCancel
        // and its failure event.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable{
        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);
        String url = NetworkURL.getLeaderboard(language, mobile, token);

        // No method is given to load, and unlike the GET jobs beside it, no Content-Length header
        // is added.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json"));

        // Returning here after a cancel means neither OnGetDetail nor OnGetDetailFailed comes from
        // this run; only onCancel reports.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // With null data no event is posted and handleServerResponse is skipped.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                Leaderboard leaderboard = Leaderboard.fromJson(data);
                EventBus.getDefault().post(new LeaderboardEvent.OnGetDetail(leaderboard, type, lbType));
            } else {
                EventBus.getDefault().post(new LeaderboardEvent.OnGetDetailFailed());
            }

            // The show flag from the envelope decides whether the data and type are also handed to
            // handleServerResponse, after the event.
            if (isShow) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Posted after super.onCancel on every cancel reason, including CANCEL returned by
        // shouldReRunOnThrowable and a reached retry limit.
        EventBus.getDefault().post(new LeaderboardEvent.OnGetDetailFailed());
    }
}
