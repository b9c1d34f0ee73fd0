/*
 * Creates a group challenge team as a queued job. onRun writes the team Bitmap to a temporary PNG
 * in the cache directory and uploads it in a multipart POST with the name, group id, token,
 * language and OS. It then deletes the file and maps the parsed reply to a CreateTeamEvent. Type 1
 * posts OnUpload with the server message, while other types and any cancellation post
 * OnUploadFailed. Retryable errors rerun with exponential backoff.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.event.CreateTeamEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class PostCreateGroupChallengeTeamNetwork extends BaseNetwork {

    private final int controllerId;
    private String name;
    private int groupId;
    private Bitmap imageTeam;

    /**
     * The Bitmap is held by reference until onRun compresses it, so it must stay usable until the
     * job runs.
     */
    public PostCreateGroupChallengeTeamNetwork(int controllerId, int groupId, Bitmap imageTeam, String name) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.groupId = groupId;
        this.imageTeam = imageTeam;
        this.name = name;
    }

    @Override
    public final void onCancel(int i, @Nullable Throwable throwable) {
        super.onCancel(i, throwable);
        // Any cancellation, including a non-retryable error or the end of retries, reports the
        // upload as failed.
        EventBus.getDefault().post(new CreateTeamEvent.OnUploadFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postCreateGroupChallengeTeam();
        // The image goes as a PNG file part, as NetworkManager sends a team image.
        File imageFile = File.createTempFile("imageTeam", ".png", context.getCacheDir());
        // try-with-resources closes the stream before the upload, so the file is fully written
        // when Ion reads it; PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            imageTeam.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // groupId is sent as text, so 7 becomes "7"; the image goes as a file part typed
        // image/png.
        Response<String> stringResponse = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("groupId", String.valueOf(groupId))
                .setMultipartFile("imageTeam", "image/png", imageFile)
                .setMultipartParameter("name", name));
        // The file is deleted before the cancellation check, so a cancelled run still removes it;
        // each run makes a new uniquely named file.
        imageFile.delete();
        // A cancelled run stops here; onCancel posts the failure event.
        if (isCancelled()) return;

        BaseObject baseObject = BaseObject.fromJson(stringResponse.getResult());
        boolean isShow = baseObject.isShow();
        // Null data means no CreateTeamEvent is posted from this run.
        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1){
                EventBus.getDefault().post(new CreateTeamEvent.OnUpload(message, type));
            } else {
                EventBus.getDefault().post(new CreateTeamEvent.OnUploadFailed());
            }
            // isShow alone decides whether the message and type also reach handleServerResponse.
            if (isShow) BaseNetwork.handleServerResponse(message, type);
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most; a retry therefore re-encodes and re-uploads the image once more.
        return 2;
    }

    @Override
    public void onAdded() {

    }

    @Nullable
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors wait a backoff that grows with runCount from 1000 ms; others cancel the
        // job.
        return isRetryableError(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }
}
