/*
 * Keeps the SDK's server timeout and language, and each setter writes the whole object to the
 * stored user settings as a JSON string.
 */
package com.ixsanex.sdk.model;

import com.ixsanex.sdk.utils.IxsanexPreferencesManager;
import com.ixsanex.sdk.utils.GsonHelper;

public class IxsanexSetting {

    private Double serverTimeout;
    private String language;

    /**
     * The constructor only assigns the fields and does not persist them; a save happens only when
     * a setter is called.
     */
    public IxsanexSetting(Double serverTimeout, String language) {
        this.serverTimeout = serverTimeout;
        this.language = language;
    }

    /**
     * Sets the language of SDK and persists the settings.
     */
    public void setLanguage(String language) {
            // The field is assigned before serializing, so the saved JSON holds the new language
            // together with the current timeout.
            this.language = language;
            IxsanexPreferencesManager.getInstance().setUserSettings(GsonHelper.getInstance().parseToJSONString(this));
    }

    public void setServerTimeout(Double serverTimeout) {
        this.serverTimeout = serverTimeout;
        IxsanexPreferencesManager.getInstance().setUserSettings(GsonHelper.getInstance().parseToJSONString(this));
    }

    public String getLanguage() {
        return language;
    }

    public Double getServerTimeout() {
        return serverTimeout;
    }
}
