/*
 * Builds ErrorInfo values for callers: one from a Status, with its numeric code turned into a
 * string, and one fixed server-connection error with code "990". Also gives the SDK's locale.
 */
package com.ixsanex.sdk.utils;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.Status;

public class GeneralUtils {
    private static GeneralUtils instance = new GeneralUtils();

    private GeneralUtils() {
    }

    public static GeneralUtils getInstance() {
        return instance;
    }

    public ErrorInfo getErrorInfoByStatus(Status status) {
        return new ErrorInfo(
                String.valueOf(status.getCode()),
                status.getMessage()
        );
    }

    public ErrorInfo getErrorInfoGeneral() {
        return new ErrorInfo(
                String.valueOf(990),
                "Error while connecting to server, Please try again later"
        );
    }

    /**
     * The language of the SDK settings, sent to the sign-in page as its locale.
     */
    public String getLocale() {
        return IxsanexManager.getInstance().getSettings().getLanguage();
    }
}
