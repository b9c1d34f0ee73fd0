/*
 * Stand-in for the fitness API's DataReadRequest (the fitness library is not served by any
 * registry; see FitStore for how it is answered). A history read over a time range: plain reads
 * of data types, and aggregates (input type summed into an output type), optionally split into
 * time buckets. The limit keeps only the latest points of each plain read.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final List<DataType> readTypes;
    private final List<DataType[]> aggregates;
    private final long bucketDurationMillis;
    private final long startMillis;
    private final long endMillis;
    private final int limit;

    private DataReadRequest(Builder builder) {
        this.readTypes = Collections.unmodifiableList(new ArrayList<>(builder.readTypes));
        this.aggregates = Collections.unmodifiableList(new ArrayList<>(builder.aggregates));
        this.bucketDurationMillis = builder.bucketDurationMillis;
        this.startMillis = builder.startMillis;
        this.endMillis = builder.endMillis;
        this.limit = builder.limit;
    }

    public List<DataType> getDataTypes() {
        return readTypes;
    }

    /** Each aggregate as {input type, output type}. */
    public List<DataType[]> getAggregates() {
        return aggregates;
    }

    /** The bucket length, or 0 when the read is not bucketed. */
    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** The most points each plain read returns, or 0 for all. */
    public int getLimit() {
        return limit;
    }

    public static final class Builder {

        private final List<DataType> readTypes = new ArrayList<>();
        private final List<DataType[]> aggregates = new ArrayList<>();
        private long bucketDurationMillis;
        private long startMillis;
        private long endMillis;
        private int limit;

        public Builder read(DataType dataType) {
            readTypes.add(dataType);
            return this;
        }

        /** Sums the data of the type (or, for an aggregate type, of the type it sums up). */
        public Builder aggregate(DataType dataType) {
            return aggregate(dataType.getAggregatedInput(), dataType.getAggregateOutput());
        }

        public Builder aggregate(DataType inputType, DataType outputType) {
            aggregates.add(new DataType[]{inputType, outputType});
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Bucket duration must be positive: " + duration);
            }
            this.bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            this.startMillis = timeUnit.toMillis(start);
            this.endMillis = timeUnit.toMillis(end);
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder enableServerQueries() {
            return this;
        }

        public DataReadRequest build() {
            if (readTypes.isEmpty() && aggregates.isEmpty()) {
                throw new IllegalStateException("Must add at least one data type or aggregate");
            }
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid time range: " + startMillis + " to " + endMillis);
            }
            return new DataReadRequest(this);
        }
    }
}
