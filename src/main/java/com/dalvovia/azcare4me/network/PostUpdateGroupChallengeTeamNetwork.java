/*
 * Updates a group challenge team's name and image through a multipart POST, and reports the reply
 * on the EventBus. The constructor keeps a Bitmap made from the given image. onRun writes it to a
 * PNG temp file in the cache directory, sends it with the team id and name, deletes the file, then
 * parses the reply into a BaseObject. Type 1 posts EditTeamEvent.OnUpload with the data string;
 * other types and cancellation post OnUploadFailed.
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
import com.dalvovia.azcare4me.event.EditTeamEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class PostUpdateGroupChallengeTeamNetwork extends BaseNetwork {

    private final int controllerId;
    private int teamId;
    private Bitmap imageTeam;
    private String name;

    public PostUpdateGroupChallengeTeamNetwork(int controllerId, int teamId, Bitmap imageTeam, String name) {
        super(
                SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.teamId = teamId;
        // Stores the Bitmap that Bitmap.createBitmap returns for the given image, and that is what
        // onRun later compresses.
        this.imageTeam = Bitmap.createBitmap(imageTeam);
        this.name = name;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postEditGroupChallengeTeam();
        // The image goes as a PNG file part, as NetworkManager sends a team image.
        File imageFile = File.createTempFile("imageTeam", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            this.imageTeam.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Response<String> response = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("teamId", String.valueOf(this.teamId))
                .setMultipartFile("imageTeam", "image/png", imageFile)
                .setMultipartParameter("name", this.name));
        // The file is deleted before the cancel check, so a run that is then cancelled also
        // removes its temp file.
        imageFile.delete();

        // A job cancelled during the upload returns here; onCancel posts OnUploadFailed for it.
        if (isCancelled())
            return;

        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        // If the reply data is null, no event is posted. Type 1 posts OnUpload with the data
        // string, and any other type posts OnUploadFailed.
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();
            if (type == 1) {
                EventBus.getDefault().post(new EditTeamEvent.OnUpload(data, type));
            } else {
                EventBus.getDefault().post(new EditTeamEvent.OnUploadFailed());
            }
            if (isShow) {
                // This runs whenever isShow is true, for success and failure alike.
                handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new EditTeamEvent.OnUploadFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}
