/*
 * Provides holders for progress chart data, progress list data and a PDF download URL, each
 * pairing an int type with its payload, plus empty failure markers for all three.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.MedicineReminder;

public class ProgressEvent {
    public static class OnProgressChart {

        private final int type;
        private MedicineReminder data;

        /**
         * Chart and list events both carry a single MedicineReminder, not a list, with type passed
         * first.
         */
        public OnProgressChart(int type, MedicineReminder data) {
            this.type = type;
            this.data = data;
        }

        public MedicineReminder getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnProgressChartFailed {
    }

    /**
     * Same shape as OnProgressChart; only the class tells a list result from a chart result.
     */
    public static class OnProgressList {

        private final int type;
        private MedicineReminder data;

        public OnProgressList(int type, MedicineReminder data) {
            this.type = type;
            this.data = data;
        }

        public MedicineReminder getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnProgressListFailed {
    }

    public static class OnPDFDownload {

        private final int type;
        private String url;

        /**
         * Stores the URL string as passed, with no check on its form.
         */
        public OnPDFDownload(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

    }

    public static class OnPDFDownloadFailed {

    }

}
