/*
 * Fetches a list of food snaps of a requested size as a queued background job and reports it on
 * the default EventBus. onRun builds the URL from language, OS, token and size, then expects a
 * type 1 reply whose data is a JSON object with a Foodsnap key. It converts that key's JSON text
 * into a Foodsnap list and posts OnGetList; any other type posts OnGetListFailed. Thrown errors
 * are retried with exponential backoff when isRetryableError accepts them, and every cancellation
 * posts OnGetListFailed.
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
import com.dalvovia.azcare4me.entity.Foodsnap;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GetFoodsnapNetwork extends BaseNetwork {
    private final int controllerId;
    private final int size;
    /**
     * size is passed to NetworkURL.getFoodsnapList as given; it is not range-checked here, so zero
     * or negative values reach the URL builder unchanged.
     */
    public GetFoodsnapNetwork(int controllerId, int size) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.size = size;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Posts OnGetListFailed for every cancel reason, which includes a rejected error and the
     * exhausted retry limit.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new FoodsnapEvent.OnGetListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getFoodsnapList(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), size);
        // Gives the server 60 seconds (Ion counts in milliseconds) and takes the Response result
        // as the JSON string of the reply.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60000).addHeader("Content-Type", "application/json"));
        // Once the job is cancelled the reply is ignored, so no list follows the failure event
        // from onCancel.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // A null data field ends the run silently, with no list, no failure and no message.
        if (resultObject.getData() != null) {
            String data = resultObject.getData();
            int type = resultObject.getType();
            String arrayToParse;
            ArrayList<Foodsnap> foodsnapArrayList;
            JSONObject jsonObject;
            switch (type) {
                case 1:
                    jsonObject = new JSONObject(data);
                    // Without a Foodsnap key, a type 1 reply posts nothing, neither list nor
                    // failure, though the message step below still runs.
                    if (jsonObject.has("Foodsnap")) {
                        // getString turns a nested array into its JSON text, which Foodsnap.toList
                        // then parses; a malformed data string throws JSONException and goes to
                        // shouldReRunOnThrowable.
                        arrayToParse = new JSONObject(data).getString("Foodsnap");
                        foodsnapArrayList = Foodsnap.toList(arrayToParse);
                        EventBus.getDefault().post(new FoodsnapEvent.OnGetList(foodsnapArrayList, type));
                    }
                    break;
                // Types other than 1 are failures; their data still reaches handleServerResponse
                // when the show flag is set.
                default:
                    EventBus.getDefault().post(new FoodsnapEvent.OnGetListFailed());
                    break;
            }
            if (isShowMessage) {
                handleServerResponse(data, type);
            }
        }
    }

    /**
     * Accepted errors wait 1000 ms before the second run; rejected ones cancel and trigger
     * onCancel.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * Two runs in total, so one retry at most.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
