/*
 * Asks the server which host the user belongs to, stores that host id and repoints the static
 * NetworkURL fields before telling listeners on the default EventBus. The URL carries userId, OS,
 * language and a fixed value of 80, and the request sets no timeout or headers. Types 1 and 2 both
 * count as success: the data string is parsed as an int, saved through UserUtil and read back to
 * pick the base URLs. LoginEvent.OnGetHostId is then posted with the type. Other types and any
 * cancel post LoginEvent.OnFail.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Login;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetHostIdNetwork extends BaseNetwork {
    private final int controllerId;
    private final String userId;
    private final String buildNo;
    private Login login;

    public GetHostIdNetwork(int controllerId, String userId, String buildNo, Login login) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.userId = userId;
        this.buildNo = buildNo;
        this.login = login;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public final void onCancel(final int cancelReason, @Nullable final Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new LoginEvent.OnFail());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String getUrl = NetworkURL.getHostId(userId, MyMobileInfo.getOS(), LangUtils.getLang(context), String.valueOf(80));

        Builders.Any.B ionBuilder = Ion.with(context)
                .load(getUrl);

        Response<String> response = (Response) SharedCalls.awaitString(ionBuilder);
        if (isCancelled()) {
            return;
        }

        BaseObject responseObject = BaseObject.fromJson(response.getResult());
        final boolean isShowOnServer = responseObject.isShow();

        if (responseObject.getData() != null) {
            String data = responseObject.getData();
            int type = responseObject.getType();
            if (type == 2 || type == 1) {
                // parseInt throws NumberFormatException on non-numeric data, which ends the run
                // and goes to shouldReRunOnThrowable before anything is stored.
                UserUtil.setHostId(context, Integer.parseInt(responseObject.getData()));
                // Switches on the value read back from storage; ids other than 1, 2 and 3 leave
                // the NetworkURL fields as they were.
                switch (UserUtil.getHostId(context)) {
                    case 1:
                        // In each case HOST followed by SERVER spells out HostAndSERVER, so the
                        // three fields are set together to stay consistent.
                        NetworkURL.HostAndSERVER = "https://portal.example/AppService";
                        NetworkURL.HOST = "https://portal.example";
                        NetworkURL.SERVER = "/AppService";
                        break;
                    case 2:
                        NetworkURL.HostAndSERVER = "https://portal.example/AppServiceBeta";
                        NetworkURL.HOST = "https://portal.example";
                        NetworkURL.SERVER = "/AppServiceBeta";
                        break;
                    case 3:
                        NetworkURL.HostAndSERVER = "https://backend.cloud.example";

                        NetworkURL.HOST = "https://backend";
                        NetworkURL.SERVER = ".cloud.example";
                        break;
                }

                // Posted after the fields are set, so a listener reacting to it already sees the
                // new NetworkURL values.
                EventBus.getDefault().post(new LoginEvent.OnGetHostId(type));
            } else {
                EventBus.getDefault().post(new LoginEvent.OnFail());
            }

            if (isShowOnServer) {
                BaseNetwork.handleServerResponse(data, type);
            }
        }
    }

    @Override
    public final int getRetryLimit() {
        // Two runs at most before the queue cancels the job and onCancel posts LoginEvent.OnFail.
        return 2;
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull final Throwable throwable, final int runCount, final int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        // If the error is not retryable, set the job as cancelled
        return RetryConstraint.CANCEL;
    }
}
