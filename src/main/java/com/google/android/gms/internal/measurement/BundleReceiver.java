package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

// Receives a result bundle (value under "r").
public interface BundleReceiver {
    /**
     * Called with the result; a RemoteException thrown here propagates to the caller.
     */
    void onResult(Bundle result) throws RemoteException;
}
