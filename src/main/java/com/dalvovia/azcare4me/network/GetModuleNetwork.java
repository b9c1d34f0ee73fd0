/*
 * Loads health tips in one of two modes chosen by healthTipsId: null asks for the list, and any
 * other value asks for the details of that tip. onRun builds a GetHealthTips URL on
 * NetworkURL.SWITCHPLUS_HOST with language, OS, token and healthTipsId parameters. It waits for
 * the reply with a 60-second timeout and unwraps the BaseObject envelope. On type 1 the data
 * becomes HealthTips items for OnGetList or HealthTipsDetails items for OnGetDetail. A failure in
 * either mode, and any cancellation, posts OnGetListFailed.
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
import com.dalvovia.azcare4me.entity.HealthTips;
import com.dalvovia.azcare4me.entity.HealthTipsDetails;
import com.dalvovia.azcare4me.event.ModuleEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康錦囊 - 取得清單資料、詳細資料
 */


public class GetModuleNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * healthTipsId is final and fixed per job, so the mode cannot change between reruns.
     */
    private final String healthTipsId;

    public GetModuleNetwork(int id, String healthTipsId) {
        // The single argument built by SharedCalls.networkParams(1000) goes to the base job constructor.
        super(SharedCalls.networkParams(1000));
        this.controllerId = id;
        this.healthTipsId = healthTipsId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String language = LangUtils.getLang(context);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        // language and mobile are appended first; SharedCalls.withQuery then takes token and
        // healthTipsId as name/value pairs. The same healthTipsId that goes to the server also
        // picks the parsing mode below.
        String url = SharedCalls.withQuery(SharedCalls.urlBuilder(new StringBuilder(), NetworkURL.SWITCHPLUS_HOST, "/Json/", "GetHealthTips")
                .appendQueryParameter("language", language)
                .appendQueryParameter("mobile", mobile),
                "token", token,
                "healthTipsId", healthTipsId);

        Response response = (Response) SharedCalls.awaitString(Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json"));

        // After a cancel during the request, no event from either mode is posted; onCancel sends
        // the only failure.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson((String) response.getResult());
        boolean isShow = baseObject.isShow();

        // A null data field posts nothing in either mode and skips handleServerResponse.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();

            // Only null selects the list: an empty string is still treated as a tip id and takes
            // the detail path.
            if (healthTipsId == null) {
                // get list
                if (type == 1) {
                    ArrayList<HealthTips> healthTipsList = HealthTips.toList(data);
                    EventBus.getDefault().post(new ModuleEvent.OnGetList(healthTipsList, type));

                } else {
                    EventBus.getDefault().post(new ModuleEvent.OnGetListFailed());
                }

            } else {
                // get detail
                if (type == 1) {
                    // Details arrive as a list as well, parsed by HealthTipsDetails.toList rather
                    // than as a single object.
                    ArrayList<HealthTipsDetails> healthTipsDetailsList = HealthTipsDetails.toList(data);
                    EventBus.getDefault().post(new ModuleEvent.OnGetDetail(healthTipsDetailsList, type));

                } else {
                    // Detail failures reuse OnGetListFailed; no detail-specific failure event is
                    // posted.
                    EventBus.getDefault().post(new ModuleEvent.OnGetListFailed());
                }
            }

            if (isShow) {
                // handleServerResponse runs in both modes when the show flag is set, after the
                // mode's event.
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable failure waits 1000 ms before the second run. Other throwables cancel the
        // job, and onCancel then posts OnGetListFailed.
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        // A run count of 2 ends retries, so each list or detail request is tried at most twice.
        return 2;
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Cancel posts the list failure in both modes; the detail screen listens for it too.
        EventBus.getDefault().post(new ModuleEvent.OnGetListFailed());
    }
}
