/*
 * Caches the developer settings parsed from the JSON stored by IxsanexPreferencesManager, read once
 * when this eagerly built instance is created.
 */
package com.ixsanex.sdk.utils;

import com.ixsanex.sdk.internalmodel.DeveloperSettings;

public class DeveloperSettingsHelper {
    private static final DeveloperSettingsHelper ourInstance = new DeveloperSettingsHelper();
    private DeveloperSettings developerSettings;

    public static DeveloperSettingsHelper getInstance() {
        return ourInstance;
    }

    private DeveloperSettingsHelper() {
        // With nothing stored, the field stays null.
        if (IxsanexPreferencesManager.getInstance().getDeveloperSettings() != null) {
            developerSettings = GsonHelper.getInstance().parseJSONString(
                IxsanexPreferencesManager.getInstance().getDeveloperSettings(),
                DeveloperSettings.class
            );
        }
    }

    public DeveloperSettings getDeveloperSettings() {
        return developerSettings;
    }

    /**
     * Replaces only the in-memory copy; the stored JSON stays as it was unless
     * IxsanexPreferencesManager.setDeveloperSettings is also called.
     */
    public void setDeveloperSettings(DeveloperSettings developerSettings) {
        this.developerSettings = developerSettings;
    }
}
