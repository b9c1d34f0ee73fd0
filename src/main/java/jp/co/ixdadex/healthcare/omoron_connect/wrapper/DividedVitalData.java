/*
 * Plain mutable record for one slice of a time-divided reading: a start time, period text, an
 * integer measurement and details text. VitalData holds a list of these.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

public class DividedVitalData {
    public String details;
    public int measurement;
    public String period;
    public long startDate;

    public String getDetails() {
        return this.details;
    }

    public int getMeasurement() {
        return this.measurement;
    }

    public String getPeriod() {
        return this.period;
    }

    public long getStartDate() {
        return this.startDate;
    }

    /**
     * Writes the details field even though the setter has a different name; getDetails reads the
     * value back.
     */
    public void setDividedDataDetails(String details) {
        this.details = details;
    }

    public void setMeasurement(int measurement) {
        this.measurement = measurement;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
