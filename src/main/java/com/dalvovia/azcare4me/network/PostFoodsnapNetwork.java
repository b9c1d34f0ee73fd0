/*
 * Uploads one food snap as a queued job. The Food's date, meal type, description and vegetable,
 * fruit and food flags go in a multipart POST, with a photo attached when the Food has an image
 * path. Listeners get FoodsnapEvent.OnUpload for type 1, and FoodsnapEvent.OnUploadFailed for any
 * other type or on cancel. A reply without data posts nothing.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostFoodsnapNetwork extends BaseNetwork {
    private final int controllerId;
    /**
     * The snap to send; its image path, if any, is only turned into a file inside onRun.
     */
    private final Food food;

    public PostFoodsnapNetwork(int controllerId, Food food) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.food = food;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Runs on cancellation, including a non-retryable error or the retry limit, and posts
     * OnUploadFailed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new FoodsnapEvent.OnUploadFailed());
    }

    /**
     * Retryable errors are rerun after an exponentially growing delay from a 1000 ms base, so the
     * first rerun waits 1000 ms; other errors cancel the job.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postAddFoodsnap();

        // file stays null when the image path is null or empty, and then no Photo part is sent;
        // otherwise ImageUtils.saveFoodImageToFile produces the file to upload from the image at
        // that path.
        File file = null;
        if (!TextUtils.isEmpty(food.getImageUrl())) {
            file = ImageUtils.saveFoodImageToFile(context, new File(food.getImageUrl()));
        }

        // foodDesc is serialized to JSON with Gson and passed through toByte before it is sent;
        // the three flags go as the strings true or false.
        Builders.Any.M builder = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("dateSnapped", food.getDate())
                .setMultipartParameter("mealType", food.getMealType())
                .setMultipartParameter("foodDesc", toByte(new Gson().toJson(food.getFoodDesc())))
                .setMultipartParameter("isVegetable", String.valueOf(food.isVegetable()))
                .setMultipartParameter("isFruit", String.valueOf(food.isFruit()))
                .setMultipartParameter("isFood", String.valueOf(food.isFood()))
        ;

        Response response;
        if (file == null) {
            response = (Response) SharedCalls.awaitMultipartString(builder);
        } else {
            response = (Response) SharedCalls.awaitMultipartString(builder
                    .setMultipartFile("Photo", "image/*", file));
        }

        // A job cancelled while waiting posts nothing more, because onCancel has the failure
        // reporting.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson((String) response.getResult());
        boolean show = object.isShow();
        // A null data payload ends the run without posting any event.
        if (object.getData() == null) return;
        String string = object.getData();
        int type = object.getType();
        if (type == 1) {
            EventBus.getDefault().post(new FoodsnapEvent.OnUpload(string, type));
        } else {
            EventBus.getDefault().post(new FoodsnapEvent.OnUploadFailed());
        }

        // Server-flagged messages go to handleServerResponse after the event has been posted.
        if (show) {
            handleServerResponse(string, type);
        }
    }

    /**
     * Caps the job at two runs; when this is reached the queue cancels the job and onCancel posts
     * OnUploadFailed.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
