/*
 * Stand-in for the fitness API's OnDataPointListener (the fitness library is not served by any
 * registry; see FitStore). Told of each new point of a source it listens to.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {

    void onDataPoint(DataPoint dataPoint);
}
