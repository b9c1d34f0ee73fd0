/*
 * Stand-in for the fitness service behind the Fitness APIs (the fitness library is not served by
 * any registry). The store holds data points in memory for the process; the History, Sensors and
 * Recording APIs and HistoryClient answer from it.
 *
 * How data gets in:
 *   - a test or a run puts steps with FitStore.putSteps(startMillis, endMillis, steps): a point
 *     of DataType.TYPE_STEP_COUNT_DELTA from the device step sensor (stepSensor(), a raw source);
 *   - the app writes with HistoryApi.insertData (insert(DataSet) does the same for a test).
 * Each new point also goes to the listeners registered with SensorsApi.add for its source (or,
 * without a source, its data type). clear() empties the store and drops the listeners.
 *
 * How reads are answered (readData): a point belongs to a time range when its start time lies in
 * it (the range end counts as inside for the last slice only). A plain read gives one data set
 * per read type with the points in the range, oldest first, only the latest `limit` if a limit is
 * set. An aggregate sums each field of the input type's points into one point of the output type
 * spanning the slice; a slice without points gives an empty data set. With bucketByTime the range
 * is cut into slices of that length from its start, one Bucket each; else the whole range is one
 * slice and the aggregate's data set is among the result's data sets.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class FitStore {

    private static final String SERVICE_PACKAGE = "com.google.android.gms";

    private static final List<DataPoint> points = new ArrayList<>();
    private static final List<SensorRequest> listenerRequests = new ArrayList<>();
    private static final List<OnDataPointListener> listeners = new ArrayList<>();

    private FitStore() {
    }

    /** The device step sensor, the source of the steps putSteps records. */
    public static DataSource stepSensor() {
        return new DataSource.Builder()
                .setAppPackageName(SERVICE_PACKAGE)
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setStreamName("step_counter")
                .setType(DataSource.TYPE_RAW)
                .build();
    }

    /** Records that the step sensor counted the steps between the two times. */
    public static void putSteps(long startMillis, long endMillis, int steps) {
        DataSet set = DataSet.create(stepSensor());
        set.add(set.createDataPoint()
                .setTimeInterval(startMillis, endMillis, TimeUnit.MILLISECONDS)
                .setIntValues(steps));
        insert(set);
    }

    /** Stores the points of the set and tells the matching sensor listeners. */
    public static void insert(DataSet dataSet) {
        List<OnDataPointListener> told = new ArrayList<>();
        List<DataPoint> toldPoints = new ArrayList<>();
        synchronized (FitStore.class) {
            for (DataPoint point : dataSet.getDataPoints()) {
                points.add(point);
                for (int i = 0; i < listeners.size(); i++) {
                    if (matches(listenerRequests.get(i), point)) {
                        told.add(listeners.get(i));
                        toldPoints.add(point);
                    }
                }
            }
        }
        for (int i = 0; i < told.size(); i++) {
            told.get(i).onDataPoint(toldPoints.get(i));
        }
    }

    /** Every stored point of the type, oldest first. */
    public static synchronized List<DataPoint> getDataPoints(DataType dataType) {
        List<DataPoint> found = new ArrayList<>();
        for (DataPoint point : points) {
            if (point.getDataType().equals(dataType)) {
                found.add(point);
            }
        }
        found.sort(Comparator.comparingLong(p -> p.getStartTime(TimeUnit.MILLISECONDS)));
        return found;
    }

    public static synchronized void clear() {
        points.clear();
        listenerRequests.clear();
        listeners.clear();
    }

    static synchronized void addListener(SensorRequest request, OnDataPointListener listener) {
        listenerRequests.add(request);
        listeners.add(listener);
    }

    private static boolean matches(SensorRequest request, DataPoint point) {
        if (request.getDataSource() != null) {
            return request.getDataSource().equals(point.getDataSource());
        }
        return point.getDataType().equals(request.getDataType());
    }

    static synchronized List<DataSource> findDataSources(DataSourcesRequest request) {
        Set<DataSource> found = new LinkedHashSet<>();
        for (DataPoint point : points) {
            DataSource source = point.getDataSource();
            if (request.getDataTypes().contains(source.getDataType()) && request.acceptsSourceType(source.getType())) {
                found.add(source);
            }
        }
        return new ArrayList<>(found);
    }

    static synchronized DataReadResult readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : request.getDataTypes()) {
            List<DataPoint> found = pointsIn(type, start, end, true);
            if (request.getLimit() > 0 && found.size() > request.getLimit()) {
                found = found.subList(found.size() - request.getLimit(), found.size());
            }
            DataSet set = DataSet.create(derivedSource(type, "merged"));
            for (DataPoint point : found) {
                set.add(point);
            }
            dataSets.add(set);
        }
        List<Bucket> buckets = new ArrayList<>();
        long bucketLength = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (bucketLength > 0) {
            for (long sliceStart = start; sliceStart < end || sliceStart == start; sliceStart += bucketLength) {
                long sliceEnd = Math.min(sliceStart + bucketLength, end);
                List<DataSet> bucketSets = new ArrayList<>();
                for (DataType[] aggregate : request.getAggregates()) {
                    bucketSets.add(aggregate(aggregate[0], aggregate[1], sliceStart, sliceEnd, sliceEnd == end));
                }
                buckets.add(new Bucket(sliceStart, sliceEnd, bucketSets));
            }
        } else {
            for (DataType[] aggregate : request.getAggregates()) {
                dataSets.add(aggregate(aggregate[0], aggregate[1], start, end, true));
            }
        }
        return new DataReadResult(Status.RESULT_SUCCESS, dataSets, buckets);
    }

    private static List<DataPoint> pointsIn(DataType type, long start, long end, boolean endInside) {
        List<DataPoint> found = new ArrayList<>();
        for (DataPoint point : getDataPoints(type)) {
            long t = point.getStartTime(TimeUnit.MILLISECONDS);
            if (t >= start && (t < end || (endInside && t == end))) {
                found.add(point);
            }
        }
        return found;
    }

    private static DataSet aggregate(DataType input, DataType output, long start, long end, boolean endInside) {
        DataSet set = DataSet.create(derivedSource(output, "aggregated"));
        List<DataPoint> found = pointsIn(input, start, end, endInside);
        if (found.isEmpty()) {
            return set;
        }
        DataPoint sum = set.createDataPoint().setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        for (Field field : output.getFields()) {
            if (!input.getFields().contains(field)) {
                continue;
            }
            if (field.getFormat() == Field.FORMAT_INT32) {
                int total = 0;
                for (DataPoint point : found) {
                    total += point.getValue(field).asInt();
                }
                sum.getValue(field).setInt(total);
            } else {
                float total = 0f;
                for (DataPoint point : found) {
                    total += point.getValue(field).asFloat();
                }
                sum.getValue(field).setFloat(total);
            }
        }
        set.add(sum);
        return set;
    }

    private static DataSource derivedSource(DataType type, String streamName) {
        return new DataSource.Builder()
                .setAppPackageName(SERVICE_PACKAGE)
                .setDataType(type)
                .setStreamName(streamName)
                .setType(DataSource.TYPE_DERIVED)
                .build();
    }
}
