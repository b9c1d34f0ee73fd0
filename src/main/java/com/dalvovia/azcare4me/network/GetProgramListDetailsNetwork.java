/*
 * Loads program details by program ID as a queued job, using a different NetworkURL builder and
 * result type than GetProgramDetailsNetwork. The URL comes from the user token and the ID and is
 * sent as an explicit GET with a zero Content-Length. A type of 1 parses the data into
 * ProgramDetailsAZ and posts OnGetProgramAZDetails. Any other type, or a cancel, posts
 * OnGetProgramAZDetailsFailed. A server message is shown when the response asks for it.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.ProgramDetailsAZ;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.program.ProgramEvent;

import org.greenrobot.eventbus.EventBus;

public class GetProgramListDetailsNetwork extends BaseNetwork {


    /**
     * Assigned by the constructor and read only when the URL is built.
     */
    private String programID;

    public GetProgramListDetailsNetwork(String programID) {
        // Queue priority 1000.
        super(new Params(1000));
        this.programID = programID;
    }

    @Override
    public void onAdded() {

    }

    /**
     * A cancel posts a failure event, so subscribers hear when the job is cancelled.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgramEvent.OnGetProgramAZDetailsFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();
        final String url = NetworkURL.getProgramListbyProgramIdAZCARE(UserUtil.getToken(context),
                programID);

        // An explicit GET with an empty body, declared through Content-Length 0.
        Builders.Any.B getRequest = Ion.with(context)
                .load("GET", url)
                .setTimeout(60000)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Blocks until the response or the 60 000 ms timeout; a failure thrown here goes to
        // shouldReRunOnThrowable.
        Response<String> response = ionRequest.get();

        // Skips posting for a cancelled job, since onCancel has already reported failure.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);
        boolean isShow = baseObject.isShow();
        // When data is null, no event is posted and no message is shown.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            // For example, type 1 posts the parsed details with status 1, while type 0 posts the
            // failure event.
            if (status == 1){
                ProgramDetailsAZ programDetailsAZ = ProgramDetailsAZ.toData(result);
                EventBus.getDefault().post(new ProgramEvent.OnGetProgramAZDetails(status, programDetailsAZ));
            } else {
                EventBus.getDefault().post(new ProgramEvent.OnGetProgramAZDetailsFailed());
            }

            // prompt server response message
            if (isShow) {
                // Runs after the event is posted, for either outcome.
                BaseNetwork.handleServerResponse(result, status);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The first retry waits 1000 ms, and the delay grows on later runs.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // A second failed run cancels the job, and onCancel then posts the failure event.
        return 2;
    }
}
