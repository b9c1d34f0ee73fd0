/*
 * Stand-in for the AIDL callback of the band vendor's companion app (a host program, not rebuilt).
 * The band SDK implements the Stub to hear whether the companion app paused its own tracker
 * connection: 0 means paused, so the SDK may scan. Calls stay in the same process.
 */
package com.ixsanex.ixsanex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIxsanexServiceCallback extends IInterface {

    void onPausedNotificationCallback(int result) throws RemoteException;

    abstract class Stub extends Binder implements IIxsanexServiceCallback {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
