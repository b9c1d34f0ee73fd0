/*
 * Pairs a date string with a list of heart-rate samples, where each sample holds a value and its
 * own timestamp string.
 */
package com.ixsanex.sdk.model;

import java.util.List;

public class RawHeartRateData {
    private String date;
    private List<RawHeartRate> heartRate;

    public String getDate() {
        return date;
    }

    public List<RawHeartRate> getHeartRate() {
        return heartRate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeartRate(List<RawHeartRate> heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Because it is a non-static inner class, each RawHeartRate needs an enclosing
     * RawHeartRateData instance and is created with outer.new RawHeartRate().
     */
    public class RawHeartRate {
        private Integer hr;
        private String timeStamp;

        public Integer getHr() {
            return hr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setHr(Integer hr) {
            this.hr = hr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
