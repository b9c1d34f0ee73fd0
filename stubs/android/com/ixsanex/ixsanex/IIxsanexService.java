/*
 * Stand-in for the AIDL service of the band vendor's companion app (a host program, not rebuilt),
 * which the band SDK binds to (package com.ixsanex.ixsanex, action com.ixsanex.ixsanex.RemoteService)
 * to pause the app's own tracker connection during a sync and to resume it after. Only binders
 * that implement the Stub in the same process are understood: asInterface gives null for any other
 * binder, and the SDK then ends the sync with its pause error.
 */
package com.ixsanex.ixsanex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIxsanexService extends IInterface {

    void pauseNotification(IIxsanexServiceCallback callback) throws RemoteException;

    void resumeNotification() throws RemoteException;

    abstract class Stub extends Binder implements IIxsanexService {
        private static final String DESCRIPTOR = "com.ixsanex.ixsanex.IIxsanexService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIxsanexService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIxsanexService ? (IIxsanexService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
