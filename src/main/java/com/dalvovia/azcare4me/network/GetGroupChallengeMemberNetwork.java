/*
 * Fetches the members of one group challenge, filtered by a query, as a queued background job and
 * posts them on the default EventBus. onRun sends gcInfoId and query with language, OS and token,
 * then parses a type 1 reply's data into GetGroupChallengeMemberItem objects and posts OnGetList.
 * Any other type posts OnGetListFailed, and when the show flag is set the data also goes to
 * handleServerResponse. Errors are retried with backoff only when isRetryableError accepts them,
 * and every cancellation posts OnGetListFailed.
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
import com.dalvovia.azcare4me.entity.GetGroupChallengeMemberItem;
import com.dalvovia.azcare4me.event.GetGroupChallengeMemberEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetGroupChallengeMemberNetwork extends BaseNetwork {
    private final int controllerId;
    private final int lbType, gcInfoId;
    private final String query;

    /**
     * gcInfoId and query both go into the request URL; query is passed as given, so an empty
     * string is sent as it is.
     */
    public GetGroupChallengeMemberNetwork(int controllerId, int lbType, int gcInfoId, String query) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
        this.gcInfoId = gcInfoId;
        this.query = query;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Posts OnGetListFailed after the base class's cancel handling, whatever the reason.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new GetGroupChallengeMemberEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getGroupChallengeMember(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), gcInfoId, query);
        // Ion's 60000 ms timeout gives the server 60 seconds; the Response result is taken as the
        // JSON string.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60000).addHeader("Content-Type", "application/json"));
        // The reply of a cancelled job is dropped, so no member list follows onCancel's failure
        // event.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // A null data field ends the run with no event and no message.
        if (resultObject.getData() != null) {
            int type = resultObject.getType();
            ArrayList<GetGroupChallengeMemberItem> memberItemArrayList;
            switch (type) {
                case 1:
                    // The data string is parsed directly as the member list, with no wrapping key;
                    // the posted event carries the list and type, but neither gcInfoId nor query.
                    memberItemArrayList = GetGroupChallengeMemberItem.toList(resultObject.getData());
                    EventBus.getDefault().post(new GetGroupChallengeMemberEvent.OnGetList(memberItemArrayList, type));
                    break;
                // Every type other than 1 posts OnGetListFailed, for example type 0.
                default:
                    EventBus.getDefault().post(new GetGroupChallengeMemberEvent.OnGetListFailed());
                    break;
            }
            if (isShowMessage) {
                // The same data string is handed on as the message whenever the show flag is set,
                // whatever the type.
                handleServerResponse(resultObject.getData(), type);
            }
        }
    }

    /**
     * An accepted error waits 1000 ms before the second run; any other error cancels the job,
     * which triggers onCancel.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * Two runs in total, so the job retries at most once.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
