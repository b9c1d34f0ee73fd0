/*
 * Unchecked exception with no message, thrown without needing a throws clause.
 */
package com.ixsanex.sdk.exception;

public class UnInitializedExeception extends RuntimeException {
}
