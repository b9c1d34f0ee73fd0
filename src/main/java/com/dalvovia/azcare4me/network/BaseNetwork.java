/*
 * Common base for the network jobs: it holds the reply type codes and the request timeout, turns
 * server messages into ExceptionEvent posts, decides which throwables justify a rerun, and posts
 * an ExceptionEvent whenever a job is cancelled. Subclasses post their own result event first,
 * then call handleServerResponse, and delegate shouldReRunOnThrowable to isRetryableError. It also
 * offers Base64 helpers for strings.
 */
package com.dalvovia.azcare4me.network;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.MyError;
import com.dalvovia.azcare4me.entity.MyException;
import com.dalvovia.azcare4me.event.ExceptionEvent;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

abstract class BaseNetwork extends Job {

    /**
     * Reply type codes compared with BaseObject.getType(); the subclasses treat TYPE_1, and for
     * auto-login also TYPE_2 and TYPE_3, as success.
     */
    public static final int TYPE_N1 = -1;
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * Timeout in milliseconds: 60 * 1000 = 60000, that is 60 seconds.
     */
    public static final int MAX_TIMEOUT = 60 * 1000;

    public BaseNetwork(Params params) {
        super(params);
    }

    /**
     * Acts only on types zero or below: non-empty serverData becomes a MyError whose code is the
     * type itself, posted as an ExceptionEvent. Example: type -1 with "Session expired" posts code
     * -1 and that message; type 1, empty data or null data posts nothing.
     */
    public static void handleServerResponse(String serverData, int serverType) throws MyException {

        if (serverType <= 0) {

            if (serverType > 0) {

                MyException error = null;
                try {
                    error = MyException.parse(serverData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unknown error
                if (error == null || TextUtils.isEmpty(error.getMessage())) {

                    MyError unknownError = new MyError();
                    unknownError.setErrorCode(Integer.MIN_VALUE);
                    unknownError.setErrorMessage(MyApplication.getInstance().getString(R.string.error_500));

                    error = new MyException(unknownError);
                }

                throw error;
            }

            // "" --> ignore
            if (!TextUtils.isEmpty(serverData)) {
                MyError myError = new MyError();
                myError.setErrorMessage(serverData);
                myError.setErrorCode(serverType);
                MyException error = new MyException(myError);
                EventBus.getDefault().post(new ExceptionEvent(error));
            }
        }
    }

    /**
     * Same checks as handleServerResponse, but the posted MyError carries code 5 rather than the
     * type. Example: type 0 with "Bad input" posts code 5 and message "Bad input".
     */
    public static void handleServerResponseError(String serverData, int serverType) throws MyException {

        if (serverType <= 0) {

            if (serverType > 0) {

                MyException error = null;
                try {
                    error = MyException.parse(serverData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unknown error
                if (error == null || TextUtils.isEmpty(error.getMessage())) {

                    MyError unknownError = new MyError();
                    unknownError.setErrorCode(Integer.MIN_VALUE);
                    unknownError.setErrorMessage(MyApplication.getInstance().getString(R.string.error_500));

                    error = new MyException(unknownError);
                }

                throw error;
            }

            // "" --> ignore
            if (!TextUtils.isEmpty(serverData)) {
                MyError unknownError = new MyError();
                unknownError.setErrorMessage(serverData);
                unknownError.setErrorCode(5);
                MyException error = new MyException(unknownError);
                EventBus.getDefault().post(new ExceptionEvent(error));
            }
        }
    }

    /**
     * Encodes the bytes in the platform default charset; Base64.DEFAULT adds line breaks, so "hi"
     * becomes "aGk=\n".
     */
    public String toByte(String string){
        return Base64.encodeToString(string.getBytes(),Base64.DEFAULT);
    }

    /**
     * Decodes Base64 bytes into a String in the default charset; invalid input makes Base64.decode
     * throw IllegalArgumentException.
     */
    public String fromByte(byte[] string){
        byte[] data = Base64.decode(string,Base64.DEFAULT);
        String text = new String(data);
        return text;
    }

    /**
     * Retryable are UnknownHostException, TimeoutException and a MyException whose error code is
     * Integer.MIN_VALUE; any other throwable, including a MyException with another code, returns
     * false and the subclasses then cancel the job.
     */
    public final boolean isRetryableError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return true;
        }
        if (throwable instanceof TimeoutException) {
            return true;
        }
        if (throwable instanceof MyException) {
            MyException error = (MyException) throwable;
            MyError myError = error.getError();
            if (myError.getErrorCode() == Integer.MIN_VALUE) {
                return true;
            }
        }
        return false;
    }

    @Override
    @CallSuper
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Every cancellation posts the throwable, possibly null, as an ExceptionEvent; subclasses
        // call super, as @CallSuper requires, and then post their own failure event.
        EventBus.getDefault().post(new ExceptionEvent(throwable));
    }




}
