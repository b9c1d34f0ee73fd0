/*
 * Runs as a background job that requests Ixdadex items for a date range and posts the outcome on
 * the default EventBus. The constructor fixes the range. onRun builds the URL from language, OS,
 * token and both dates, then blocks on the HTTP response. A type of 1 becomes an OnIxdadex event
 * with the parsed list; any other type becomes OnIxdadexFailed carrying the raw data string. A
 * throwable from onRun goes to shouldReRunOnThrowable, and a cancel, including one caused by
 * running out of retries, posts OnIxdadexFailed with no data.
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
import com.dalvovia.azcare4me.entity.IxdadexItem;
import com.dalvovia.azcare4me.event.IxdadexEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches blood pressure readings between startDate and endDate and reports them through
 * IxdadexEvent.
 */
public class GetIxdadexNetwork extends BaseNetwork {

    /**
     * Both dates go to the URL builder unchanged; their format is not checked here.
     */
    private final String startDate;
    private final String endDate;

    public GetIxdadexNetwork(String startDate, String endDate) {
        // Sets queue priority 1000 and no other job options.
        super(new Params(1000));
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Called by the queue when the job is added; nothing needs preparing before onRun.
     */
    @Override
    public void onAdded() {

    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // This failure event carries no data, unlike the one posted from onRun for a non-1 type,
        // so subscribers must allow for both forms.
        EventBus.getDefault().post(new IxdadexEvent.OnIxdadexFailed());
    }

    @Override
    public void onRun() throws Throwable {
        final Context context = getApplicationContext();
        final String url = NetworkURL.getIxdadexBloodPressure(LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                UserUtil.getToken(context),
                                                            startDate,
                                                            endDate);

        Builders.Any.B getRequest = Ion.with(context)
                .load(url)
                .setTimeout(60000)
                .addHeader("Content-Type", "application/json");

        Future<Response<String>> ionRequest = getRequest.asString()
                .withResponse();

        // Blocks the job thread until the response arrives or the 60 000 ms timeout set above runs
        // out. A failed request throws here, which ends onRun and hands the throwable to
        // shouldReRunOnThrowable.
        Response<String> response = ionRequest.get();

        // Nothing is posted after a cancel, because onCancel has already posted OnIxdadexFailed.
        if (isCancelled()) {
            return;
        }

        String jsResult = response.getResult();
        BaseObject baseObject = BaseObject.fromJson(jsResult);

        boolean isShow = baseObject.isShow();
        // When data is null, no event is posted at all, so a subscriber waiting on this run hears
        // nothing.
        if (baseObject.getData() != null) {
            String result = baseObject.getData();
            int status = baseObject.getType();
            // For example, type 1 posts the parsed list with status 1, while type 0 posts
            // OnIxdadexFailed holding the same data string.
            if (status == 1) {
                ArrayList<IxdadexItem> list = IxdadexItem.toList(baseObject.getData());
                EventBus.getDefault().post(new IxdadexEvent.OnIxdadex(list, status));
            } else {
                EventBus.getDefault().post(new IxdadexEvent.OnIxdadexFailed(baseObject.getData()));
            }
        }
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            // The first delay is 1000 ms and it grows with runCount on later runs.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public final int getRetryLimit() {
        // Caps total runs at two: a first failure can be retried once, and a second failure
        // cancels the job, which calls onCancel.
        return 2;
    }
}
