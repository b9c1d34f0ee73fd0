/*
 * Stand-in for the fitness API's DataSourcesResult (the fitness library is not served by any
 * registry; see FitStore). The sources found for a DataSourcesRequest.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;

import java.util.Collections;
import java.util.List;

public final class DataSourcesResult implements Result {

    private final Status status;
    private final List<DataSource> dataSources;

    public DataSourcesResult(Status status, List<DataSource> dataSources) {
        this.status = status;
        this.dataSources = Collections.unmodifiableList(dataSources);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }
}
