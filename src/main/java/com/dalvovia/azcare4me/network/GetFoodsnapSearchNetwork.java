/*
 * Searches food items by a text query as a queued background job and posts the matches on the
 * default EventBus. onRun sends language, OS, token and the query, then hands a type 1 reply's
 * data straight to FoodItem.toList and posts OnSearchList; any other type posts
 * OnSearchListFailed. Thrown errors are retried with backoff only when isRetryableError accepts
 * them, and every cancellation posts OnSearchListFailed.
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
import com.dalvovia.azcare4me.entity.FoodItem;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetFoodsnapSearchNetwork extends BaseNetwork {
    private final int controllerId;
    private final String query;

    /**
     * query is not trimmed or checked here; an empty string is sent as it is.
     */
    public GetFoodsnapSearchNetwork(int controllerId, String query) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.query = query;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Whatever the cancel reason, the search listener receives OnSearchListFailed once the base
     * class has run.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new FoodsnapEvent.OnSearchListFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getSearchFoodsnap(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), query);
        // The reply has 60 seconds, since Ion's timeout is in milliseconds, and its result is read
        // as a JSON string.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60000).addHeader("Content-Type", "application/json"));
        // Drops the reply of a cancelled job before parsing, so no match list follows the cancel
        // event.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // A null data field posts no event and shows no message.
        if (resultObject.getData() != null) {
            String data = resultObject.getData();
            int type = resultObject.getType();
            ArrayList<FoodItem> foodItemArrayList;
            switch (type) {
                case 1:
                    // The data string itself goes to FoodItem.toList, with no key lookup as in the
                    // object-wrapped replies.
                    foodItemArrayList = FoodItem.toList(data);
                    EventBus.getDefault().post(new FoodsnapEvent.OnSearchList(foodItemArrayList, type));
                    break;
                // Any type other than 1 fails the search; a reply with type 0 and the show flag
                // set posts OnSearchListFailed and then has its data handled as a message.
                default:
                    EventBus.getDefault().post(new FoodsnapEvent.OnSearchListFailed());
                    break;
            }
            if (isShowMessage) {
                handleServerResponse(data, type);
            }
        }
    }

    /**
     * Backs off from 1000 ms for errors that isRetryableError accepts; other errors cancel
     * straight away.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * The job runs at most twice before the queue gives up and calls onCancel.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
