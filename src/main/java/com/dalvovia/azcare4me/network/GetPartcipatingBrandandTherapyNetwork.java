/*
 * Loads participating brand and therapy details for one participating ID as a queued job. The
 * result is posted as a PatientBrandTherapyEvent on the default EventBus. Unlike the other jobs
 * here, the URL is built from the ID alone, with no language, OS or token. A type of 1 posts the
 * parsed object, and any other type or a cancel posts the failure event. A server message goes
 * through handleServerResponseError rather than handleServerResponse.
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
import com.dalvovia.azcare4me.entity.PartcipatingBrandandTherapy;
import com.dalvovia.azcare4me.event.PatientBrandTherapyEvent;

import org.greenrobot.eventbus.EventBus;

public class GetPartcipatingBrandandTherapyNetwork extends BaseNetwork {


    /**
     * Public and not final, so any value assigned after construction but before onRun is the one
     * sent.
     */
    public String partcipatingId;

    public GetPartcipatingBrandandTherapyNetwork(String partcipatingId) {
        // Queue priority 1000.
        super(new Params(1000));
        this.partcipatingId=partcipatingId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // A cancel posts a PatientBrandTherapyEvent failure event, so its subscribers learn of it.
        EventBus.getDefault().post(new PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetworkFailed());
    }

    @Override
    public void onRun() throws Throwable {

        final Context context = getApplicationContext();
        final String url = NetworkURL.getPartcipatingBrandandTherapy(partcipatingId);

        Builders.Any.B getRequest = Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Waits for the response for up to 60 000 ms; a failure thrown here goes to the retry
        // decision.
        Response<String> response = ionRequest.get();

        // A cancelled job returns before posting, because onCancel has already posted the failure
        // event.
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
            if (status == 1){
                // Despite its name, toList returns one PartcipatingBrandandTherapy object, which
                // is posted with the status.
                PartcipatingBrandandTherapy partcipatingBrandandTherapy = PartcipatingBrandandTherapy.toList(result);
                EventBus.getDefault().post(new PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetwork(partcipatingBrandandTherapy, status));
            } else {
                EventBus.getDefault().post(new PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetworkFailed());
            }

            // prompt server response message
            if (isShow) {
                // This handler differs from the one the sibling jobs call, and it runs for both
                // type 1 and other types.
                BaseNetwork.handleServerResponseError(result, status);
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The first retry waits 1000 ms, and the delay grows with each later run.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // With a limit of 2, the second failed run cancels the job and triggers onCancel.
        return 2;
    }
}
