/*
 * Stand-in for the fitness API's RecordingApi (the fitness library is not served by any
 * registry; see FitStore). Subscribing asks for a data type to be recorded in the background;
 * the store keeps whatever is put into it, so a subscription always succeeds.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

public interface RecordingApi {

    PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType);
}
