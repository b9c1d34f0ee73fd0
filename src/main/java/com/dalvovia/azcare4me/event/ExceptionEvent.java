/*
 * Wraps an optional Exception; the no-argument constructor and any Throwable that is not an
 * Exception both leave it null, so callers must check the result of getException.
 */
package com.dalvovia.azcare4me.event;

import androidx.annotation.Nullable;

public class ExceptionEvent {

    private final Exception mException;

    public ExceptionEvent() {
        this.mException = null;
    }

    public ExceptionEvent(Exception exception) {
        this.mException = exception;
    }

    /**
     * Passing an Error, for example, yields a null exception.
     */
    public ExceptionEvent(Throwable throwable) {
        if (throwable instanceof Exception)
            this.mException = (Exception) throwable;
        else
            this.mException = null;
    }

    @Nullable
    public Exception getException() {
        return mException;
    }

}
