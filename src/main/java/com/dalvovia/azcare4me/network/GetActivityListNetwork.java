/*
 * Queued job that loads the activity list, split into all activities and the ones the user joined,
 * and posts both lists on the default EventBus. onRun blocks on one GET built by
 * NetworkURL.getActivityList. A type-1 reply must carry both an "all" and a "joined" key; each is
 * parsed by ActivityItem.toList, and the two lists go out in OnGetList together with lbType. Other
 * types and cancellation post OnGetListFailed.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.ActivityItem;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.ActivityEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GetActivityListNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * Not sent to the server; it is only carried back to the receiver in OnGetList.
     */
    private final int lbType;

    public GetActivityListNetwork(int controllerId, int lbType) {
        // The job can run no sooner than 1000 ms after being added.
        super(new Params(Priority.MID).delayInMs(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ActivityEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);

        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        // The URL carries only language, OS and token.
        String url = NetworkURL.getActivityList(lang, mobile, token);

        // Blocks up to 60000 ms; exceptions end the run and go to the retry decision.
        Response<String> response = Ion.with(context).load(url).setTimeout(1 * 60 * 1000).addHeader("Content-Type", "application/json").asString().withResponse().get();

        // A cancellation during the request drops the reply.
        if (isCancelled()) {
            return;
        }
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShowDialog = baseObject.isShow();
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            if (type == 1) {
                // Both keys must be present: a type-1 reply holding only {"all":[...]} posts no
                // event at all, neither OnGetList nor OnGetListFailed.
                if (new JSONObject(data).has("all") && new JSONObject(data).has("joined")) {
                    // Each access parses data into a new JSONObject; the two fields are read as
                    // strings and converted to lists separately.
                    String all = new JSONObject(data).getString("all");
                    String joined = new JSONObject(data).getString("joined");

                    ArrayList<ActivityItem> allList = ActivityItem.toList(all);
                    ArrayList<ActivityItem> joinedList = ActivityItem.toList(joined);

                    EventBus.getDefault().post(new ActivityEvent.OnGetList(allList, joinedList, type, lbType));
                }
            }else {
                // Any type other than 1 posts the failure event, whatever the data holds.
                EventBus.getDefault().post(new ActivityEvent.OnGetListFailed());
            }
            if (isShowDialog) {
                // Runs after either branch when the show flag is set.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Backoff starts at 1000 ms for retryable errors; other errors cancel.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }


    @Override
    public final int getRetryLimit() {
        // Two runs at most, then onCancel posts OnGetListFailed.
        return 2;
    }
}
