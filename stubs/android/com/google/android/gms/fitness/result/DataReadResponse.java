/*
 * Stand-in for the fitness API's DataReadResponse (the fitness library is not served by any
 * registry; see FitStore). The Task form of a DataReadResult.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

public class DataReadResponse extends Response<DataReadResult> {

    public DataReadResponse(DataReadResult result) {
        super(result);
    }

    public List<DataSet> getDataSets() {
        return getResult().getDataSets();
    }

    public List<Bucket> getBuckets() {
        return getResult().getBuckets();
    }
}
