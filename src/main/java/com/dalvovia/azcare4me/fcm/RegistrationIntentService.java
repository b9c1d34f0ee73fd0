/*
 * A JobIntentService whose static enqueueWork queues intents under the fixed job id 42, which
 * JobIntentService requires to stay the same on every call for one class; onHandleWork receives
 * each queued intent.
 */
package com.dalvovia.azcare4me.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class RegistrationIntentService extends JobIntentService {

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, RegistrationIntentService.class, 42, intent);
    }

    @Override
    protected final void onHandleWork(@NonNull Intent intent) {
    }
}
