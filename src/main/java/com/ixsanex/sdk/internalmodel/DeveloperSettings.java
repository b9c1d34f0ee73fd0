/*
 * Groups the three settings blocks, general, tracker and scale. Each field is null until its
 * setter runs, so readers must check for null.
 */
package com.ixsanex.sdk.internalmodel;

import com.ixsanex.sdk.model.IxsanexSetting;

public class DeveloperSettings {

    private IxsanexSetting generalSettings;
    private TrackerSettings trackerSettings;
    private ScaleSettings scaleSettings;

    public IxsanexSetting getGeneralSettings() {
        return generalSettings;
    }

    public ScaleSettings getScaleSettings() {
        return scaleSettings;
    }

    public TrackerSettings getTrackerSettings() {
        return trackerSettings;
    }

    public void setGeneralSettings(IxsanexSetting generalSettings) {
        this.generalSettings = generalSettings;
    }

    public void setScaleSettings(ScaleSettings scaleSettings) {
        this.scaleSettings = scaleSettings;
    }

    public void setTrackerSettings(TrackerSettings trackerSettings) {
        this.trackerSettings = trackerSettings;
    }
}
