package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import app.background.MeasurementService;

import com.google.android.gms.internal.measurement.EventListenerWrapper;

// The measurement service as the app's handle calls it; backed by the client runtime.
public final class AppMeasurementDynamiteService {
    public final MeasurementService runtime;

    /**
     * Only keeps the runtime; construction does no other work.
     */
    public AppMeasurementDynamiteService(MeasurementService runtime) {
        this.runtime = runtime;
    }

    /**
     * Hands the listener straight to the runtime's event manager.
     */
    public void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException {
        runtime.eventManager.registerListener(listener);
    }
}
