/*
 * Stand-in for the fitness API's DataType (the fitness library is not served by any registry;
 * see FitStore). A kind of fitness data with its fields. An aggregate type names the type it sums
 * up (AGGREGATE_STEP_COUNT_DELTA sums TYPE_STEP_COUNT_DELTA). The scope area ("activity" or
 * "body") decides the sign-in scopes FitnessOptions asks for.
 */
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", "activity", null, Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta.aggregate", "activity", TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS);
    public static final DataType TYPE_HEIGHT =
            new DataType("com.google.height", "body", null, Field.FIELD_HEIGHT);
    public static final DataType TYPE_WEIGHT =
            new DataType("com.google.weight", "body", null, Field.FIELD_WEIGHT);

    private static final List<DataType> AGGREGATES = Collections.singletonList(AGGREGATE_STEP_COUNT_DELTA);

    private final String name;
    private final String scopeArea;
    private final DataType aggregated;
    private final List<Field> fields;

    private DataType(String name, String scopeArea, DataType aggregated, Field... fields) {
        this.name = name;
        this.scopeArea = scopeArea;
        this.aggregated = aggregated;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    public String getScopeArea() {
        return scopeArea;
    }

    /** The type whose data this type sums up: the summed type for an aggregate type, else itself. */
    public DataType getAggregatedInput() {
        return aggregated != null ? aggregated : this;
    }

    /** The aggregate type that sums up this type: itself for an aggregate type or a type without one. */
    public DataType getAggregateOutput() {
        if (aggregated != null) {
            return this;
        }
        for (DataType aggregate : AGGREGATES) {
            if (aggregate.aggregated == this) {
                return aggregate;
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
