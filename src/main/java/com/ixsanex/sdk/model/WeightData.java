/*
 * Holds one body-composition measurement, with weight, body fat, body water, bone mass,
 * metabolism, BMI and muscle mass as doubles and a date-time string.
 */
package com.ixsanex.sdk.model;

public class WeightData {
    /**
     * Primitive doubles default to 0.0, so a measure that was never set looks the same as a real
     * zero; only dateTime can be null.
     */
    private double weight;
    private double bodyFat;
    private double bodyWater;
    private double boneMass;
    private double metabolism;
    /**
     * The BMI is stored on its own and not derived from weight here, so calling setWeight leaves
     * it unchanged.
     */
    private double bmi;
    private double muscleMass;
    private String dateTime;

    public double getBmi() {
        return bmi;
    }

    public double getBodyFat() {
        return bodyFat;
    }

    public double getBodyWater() {
        return bodyWater;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getMetabolism() {
        return metabolism;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getWeight() {
        return weight;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public void setBodyFat(double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBodyWater(double bodyWater) {
        this.bodyWater = bodyWater;
    }

    public void setBoneMass(double boneMass) {
        this.boneMass = boneMass;
    }

    /**
     * The string is stored and returned exactly as given, with no parsing.
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMetabolism(double metabolism) {
        this.metabolism = metabolism;
    }

    public void setMuscleMass(double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
