/*
 * Receives the outcome of a workout request: the list of Workout entries, or an ErrorInfo on
 * failure.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.Workout;

import java.util.List;

public interface WorkoutCallback {

    void onSuccess(List<Workout> workouts);
    void onFailed(ErrorInfo errorInfo);

}
