/*
 * Stand-in for the fitness API's DataSourcesRequest (the fitness library is not served by any
 * registry; see FitStore). Asks for the sources of some data types, optionally only of some source
 * types (DataSource.TYPE_RAW, TYPE_DERIVED).
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataSourcesRequest {

    private final List<DataType> dataTypes;
    private final int[] dataSourceTypes;

    private DataSourcesRequest(Builder builder) {
        this.dataTypes = Collections.unmodifiableList(Arrays.asList(builder.dataTypes));
        this.dataSourceTypes = builder.dataSourceTypes;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    /** Whether the request takes sources of the source type (all types when none were set). */
    public boolean acceptsSourceType(int type) {
        if (dataSourceTypes == null || dataSourceTypes.length == 0) {
            return true;
        }
        for (int t : dataSourceTypes) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {

        private DataType[] dataTypes = new DataType[0];
        private int[] dataSourceTypes;

        public Builder setDataTypes(DataType... dataTypes) {
            this.dataTypes = dataTypes;
            return this;
        }

        public Builder setDataSourceTypes(int... dataSourceTypes) {
            this.dataSourceTypes = dataSourceTypes;
            return this;
        }

        public DataSourcesRequest build() {
            if (dataTypes.length == 0) {
                throw new IllegalStateException("Must add at least one data type");
            }
            return new DataSourcesRequest(this);
        }
    }
}
