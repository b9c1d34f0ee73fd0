/*
 * Fetches the details of one group challenge as a queued background job and posts them on the
 * default EventBus. onRun requests gcInfoId with language, OS and token, and for a type 1 reply
 * binds the data JSON to a GroupChallengeInfo with Gson, posting it in OnGetDetail together with
 * type and lbType. Any other type posts OnGetDetailFailed. Retryable errors are retried with
 * exponential backoff, and every cancellation posts OnGetDetailFailed.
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
import com.dalvovia.azcare4me.entity.GroupChallengeInfo;
import com.dalvovia.azcare4me.event.GroupChallengeInfoEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetGroupChallengeInfoNetwork extends BaseNetwork {
    private final int controllerId;
    private final int lbType, gcInfoId;
    private static final String GC_ID = "id";

    /**
     * Only gcInfoId is sent; lbType goes unchanged into OnGetDetail.
     */
    public GetGroupChallengeInfoNetwork(int controllerId, int lbType, int gcInfoId) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
        this.gcInfoId = gcInfoId;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Any cancellation, whether explicit, from a rejected error or from the retry limit, reaches
     * listeners as OnGetDetailFailed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new GroupChallengeInfoEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getGroupChallengeInfo(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), gcInfoId);
        // The reply has 60 seconds, counted by Ion in milliseconds, and the Response result is
        // read as the JSON string.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60000).addHeader("Content-Type", "application/json"));
        // Stops before parsing when cancelled, so no detail event follows the cancel event.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // A null data field posts nothing and shows no message.
        if (resultObject.getData() != null) {
            String data = resultObject.getData();
            int type = resultObject.getType();
            GroupChallengeInfo groupChallengeInfo;
            switch (type) {
                case 1:
                    // Gson binds the data JSON to a GroupChallengeInfo, and a new Gson is built
                    // for each reply; malformed JSON throws JsonSyntaxException, which goes to
                    // shouldReRunOnThrowable.
                    groupChallengeInfo = new Gson().fromJson(data, GroupChallengeInfo.class);
                    EventBus.getDefault().post(new GroupChallengeInfoEvent.OnGetDetail(groupChallengeInfo, type, lbType));
                    break;
                // Any type other than 1 fails, yet its data is still passed to
                // handleServerResponse when the show flag is set.
                default:
                    EventBus.getDefault().post(new GroupChallengeInfoEvent.OnGetDetailFailed());
                    break;
            }
            if (isShowMessage) {
                handleServerResponse(data, type);
            }
        }
    }

    /**
     * Accepted errors are retried after 1000 ms and then twice as long on each later run; rejected
     * ones cancel straight away.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * The job runs at most twice before the queue cancels it.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
