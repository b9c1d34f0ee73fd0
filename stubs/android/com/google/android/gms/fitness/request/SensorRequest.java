/*
 * Stand-in for the fitness API's SensorRequest (the fitness library is not served by any
 * registry; see FitStore). Which live data a listener wants: a source and/or a data type. The
 * sampling rate hint is taken but not kept.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {

    private final DataSource dataSource;
    private final DataType dataType;

    private SensorRequest(Builder builder) {
        this.dataSource = builder.dataSource;
        this.dataType = builder.dataType != null ? builder.dataType
                : builder.dataSource != null ? builder.dataSource.getDataType() : null;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {

        private DataSource dataSource;
        private DataType dataType;

        public Builder setDataSource(DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit timeUnit) {
            return this;
        }

        public SensorRequest build() {
            if (dataSource == null && dataType == null) {
                throw new IllegalStateException("Must call setDataSource() or setDataType()");
            }
            return new SensorRequest(this);
        }
    }
}
