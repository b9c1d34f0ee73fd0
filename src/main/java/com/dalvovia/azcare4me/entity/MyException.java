/*
 * Carries an error message and, when built from a server error, the MyError it came from; parse
 * turns JSON into that error, logs the message and returns the exception without throwing it.
 */
package com.dalvovia.azcare4me.entity;

import com.dalvovia.azcare4me.debugging.Ln;

public class MyException extends Exception {

    private MyError mError;

    /**
     * Built from a plain message, mError stays null, so getError returns null for such exceptions.
     */
    public MyException(String mgs) {
        super(mgs);
    }

    public static MyException parse(String json) {
        MyException exception = new MyException(MyError.fromJson(json));
        Ln.e(exception.mError != null ? exception.mError.getErrorMessage() : exception.getMessage());
        return exception;
    }

    public MyException(MyError error) {
        super(error.getErrorMessage());
        mError = error;
    }

    public MyError getError() {
        return mError;
    }

}
