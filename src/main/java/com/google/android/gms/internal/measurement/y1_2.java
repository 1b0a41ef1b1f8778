package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

// Work of s1_2 on the runtime's thread: kind 0 connects the service, kind 1 registers a listener.
public final class y1_2 implements Runnable {
    private final s1_2 manager;
    private final q1_2 wrapper;
    public final int kind;

    public y1_2(s1_2 manager, q1_2 wrapper, int kind) {
        this.manager = manager;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.h = new AppMeasurementDynamiteService(manager.runtime);
            return;
        }
        try {
            manager.h.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(manager.a, "Failed to register event listener", e);
        }
    }
}
