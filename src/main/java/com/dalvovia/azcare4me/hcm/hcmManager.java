/*
 * Keeps one lazily created hcmManager in a public static field; each sharedInstance call returns
 * that instance after replacing its stored Context with the one passed in.
 */
package com.dalvovia.azcare4me.hcm;

import android.content.Context;

public class hcmManager {

    private static final String TAG = "PushDemoLog";

    public static hcmManager _init;

    private Context _context;

    public static hcmManager sharedInstance(Context context) {

        if (_init == null) { _init = new hcmManager(); }

        _init.setContext(context);

        return _init;
    }

    private hcmManager() { }

    private void setContext(Context context) { this._context = context; }

}
