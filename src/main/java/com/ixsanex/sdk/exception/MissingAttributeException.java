/*
 * Checked exception whose message is the name of the required attribute that was absent, so
 * callers must catch or declare it.
 */
package com.ixsanex.sdk.exception;

public class MissingAttributeException extends Exception {

    public MissingAttributeException(String missingAttribute) {
        super(missingAttribute);
    }

}
