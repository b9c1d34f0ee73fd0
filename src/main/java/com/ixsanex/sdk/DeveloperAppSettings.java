/*
 * The app's developer settings as the server sends them (general, tracker and scale settings). It
 * is the DeveloperSettings that DeveloperSettingsHelper holds.
 */
package com.ixsanex.sdk;

import com.ixsanex.sdk.internalmodel.DeveloperSettings;

public class DeveloperAppSettings extends DeveloperSettings {
}
