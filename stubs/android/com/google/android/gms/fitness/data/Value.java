/*
 * Stand-in for the fitness API's Value (the fitness library is not served by any registry; see
 * FitStore). The value of one field of a data point; 0 until set.
 */
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private int intValue;
    private float floatValue;

    Value(int format) {
        this.format = format;
    }

    public int asInt() {
        return format == Field.FORMAT_INT32 ? intValue : Math.round(floatValue);
    }

    public float asFloat() {
        return format == Field.FORMAT_FLOAT ? floatValue : intValue;
    }

    public void setInt(int value) {
        intValue = value;
        floatValue = value;
    }

    public void setFloat(float value) {
        floatValue = value;
        intValue = Math.round(value);
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? String.valueOf(intValue) : String.valueOf(floatValue);
    }
}
