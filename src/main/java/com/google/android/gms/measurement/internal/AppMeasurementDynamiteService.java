package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import app.background.MeasurementService;

import com.google.android.gms.internal.measurement.q1_2;

// The measurement service as the app's handle calls it; backed by the client runtime (a).
public final class AppMeasurementDynamiteService {
    public final MeasurementService a;

    public AppMeasurementDynamiteService(MeasurementService runtime) {
        this.a = runtime;
    }

    public void registerOnMeasurementEventListener(q1_2 listener) throws RemoteException {
        a.eventManager.registerListener(listener);
    }
}
