/*
 * Callbacks through which GoogleFitProvider forwards Play services connection, failure and
 * suspension events.
 */
package com.dalvovia.azcare4me.fit;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface GooglePlayServiceListener {
   void onConnected(Bundle bundle);

   void onConnectionFailed(ConnectionResult result);

   void onConnectionSuspended(int cause);
}
