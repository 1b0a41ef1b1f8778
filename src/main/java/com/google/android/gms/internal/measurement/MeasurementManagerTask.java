package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

// Work of MeasurementManager on the runtime's thread: kind 0 connects the service, kind 1 registers a listener.
public final class MeasurementManagerTask implements Runnable {
    private final MeasurementManager manager;
    private final EventListenerWrapper wrapper;
    public final int kind;

    public MeasurementManagerTask(MeasurementManager manager, EventListenerWrapper wrapper, int kind) {
        this.manager = manager;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 only builds the service and needs no wrapper, which is null then.
        if (kind == 0) {
            manager.service = new AppMeasurementDynamiteService(manager.runtime);
            return;
        }
        // Any other kind registers and needs a kind-0 task to have run first; otherwise service is
        // null and this throws NullPointerException.
        try {
            manager.service.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            // A failed registration is logged and dropped, with no retry.
            Log.w(manager.logTag, "Failed to register event listener", e);
        }
    }
}
