/*
 * Stand-in for the fitness API's DataPoint (the fitness library is not served by any registry;
 * see FitStore). The values of one data type's fields over a time interval, from one source.
 */
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource dataSource;
    private final Map<Field, Value> values = new LinkedHashMap<>();
    private long startMillis;
    private long endMillis;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field field : dataSource.getDataType().getFields()) {
            values.put(field, new Value(field.getFormat()));
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        this.startMillis = timeUnit.toMillis(startTime);
        this.endMillis = timeUnit.toMillis(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    /** Sets the fields of the data type in order. */
    public DataPoint setIntValues(int... intValues) {
        int i = 0;
        for (Value value : values.values()) {
            if (i < intValues.length) {
                value.setInt(intValues[i++]);
            }
        }
        return this;
    }

    /** Sets the fields of the data type in order. */
    public DataPoint setFloatValues(float... floatValues) {
        int i = 0;
        for (Value value : values.values()) {
            if (i < floatValues.length) {
                value.setFloat(floatValues[i++]);
            }
        }
        return this;
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " is not a field of " + getDataType());
        }
        return value;
    }

    @Override
    public String toString() {
        return "DataPoint{" + values + " " + startMillis + "-" + endMillis + " " + dataSource + "}";
    }
}
