/*
 * Pairs a Handler.Callback with an arbitrary task object in two public fields, set by the
 * constructor.
 */
package com.dalvovia.azcare4me.entity;

import android.os.Handler;

public class MessageTask {

    public Handler.Callback viewCallback;
    public Object task;


    public MessageTask(Handler.Callback viewCallback, Object task) {
        this.viewCallback = viewCallback;
        this.task = task;
    }

}
