/*
 * Loads the food entries for one date as a queued background job and posts the result on the
 * default EventBus, tagged with a meal type that the request itself does not use. onRun asks for
 * the detail of dateId and expects a type 1 reply whose data is a JSON object holding a
 * FoodsnapInfo array and a TotalCalories number. It parses the array into Food items and posts
 * them with the calorie total and mealType; any other type posts OnGetDetailFailed. Thrown errors
 * are retried with backoff when isRetryableError accepts them, and every cancellation posts
 * OnGetDetailFailed.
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
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GetFoodsnapDetailNetwork extends BaseNetwork {
    private final int id;
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private final int controllerId;
    private final String dateId, mealType;
    /**
     * Only dateId goes into the URL; mealType is copied into OnGetDetail unchanged.
     */
    public GetFoodsnapDetailNetwork(int controllerId, String dateId, String mealType) {
        super(SharedCalls.networkParams(1000));
        // Each instance takes the next value of the shared static counter, so ids start at 1 and
        // rise across all instances in the process; incrementAndGet keeps them distinct when jobs
        // are built on different threads.
        this.id = jobCounter.incrementAndGet();
        this.controllerId = controllerId;
        this.dateId = dateId;
        this.mealType = mealType;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Any cancellation, whether a rejected error, the exhausted retry limit or an explicit cancel,
     * reaches the screen as OnGetDetailFailed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new FoodsnapEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getFoodsnapDetail(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), dateId);
        // Waits up to 60000 ms, that is 60 seconds, and reads the Ion Response result as the JSON
        // text of the reply.
        Response response = (Response) SharedCalls.awaitString(Ion.with(context).load(url).setTimeout(60000).addHeader("Content-Type", "application/json"));
        // Stops before parsing once cancelled, so a late reply cannot post a success after
        // onCancel's failure event.
        if (isCancelled()) {
            return;
        }
        BaseObject resultObject = BaseObject.fromJson((String) response.getResult());
        boolean isShowMessage = resultObject.isShow();
        // When data is null, nothing is posted and no message is shown.
        if (resultObject.getData() != null) {
            String data = resultObject.getData();
            int type = resultObject.getType();
            String arrayToParse;
            ArrayList<Food> foodArrayList;
            JSONObject jsonObject;
            switch (type) {
                case 1:
                    // The JSONObject constructor throws JSONException when data is not a JSON
                    // object; that exception leaves onRun and is passed to shouldReRunOnThrowable.
                    jsonObject = new JSONObject(data);
                    // Both keys are required; if either is missing, this type 1 reply posts no
                    // event of any kind.
                    if (jsonObject.has("FoodsnapInfo") && jsonObject.has("TotalCalories")) {
                        arrayToParse = jsonObject.getString("FoodsnapInfo");
                        // getDouble accepts a number or a numeric string, such as 450 or "450.5",
                        // and throws JSONException for anything else.
                        double totalCaloriesEaten = jsonObject.getDouble("TotalCalories");
                        foodArrayList = Food.toList(arrayToParse);
                        EventBus.getDefault().post(new FoodsnapEvent.OnGetDetail(foodArrayList, totalCaloriesEaten, type, mealType));
                    }
                    break;
                // Any type other than 1 posts OnGetDetailFailed, and its data still goes to
                // handleServerResponse when the show flag is set.
                default:
                    EventBus.getDefault().post(new FoodsnapEvent.OnGetDetailFailed());
                    break;
            }
            if (isShowMessage) {
                handleServerResponse(data, type);
            }
        }
    }

    /**
     * Retryable errors back off from 1000 ms and double on each further run; all other errors
     * cancel the job at once.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    /**
     * Caps the job at two runs in total, after which the queue cancels it and onCancel posts the
     * failure.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
