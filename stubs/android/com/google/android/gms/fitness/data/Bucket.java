/*
 * Stand-in for the fitness API's Bucket (the fitness library is not served by any registry; see
 * FitStore). One time slice of an aggregated read, with one data set per asked aggregate.
 */
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class Bucket {

    private final List<DataSet> dataSets;

    public Bucket(long startMillis, long endMillis, List<DataSet> dataSets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
