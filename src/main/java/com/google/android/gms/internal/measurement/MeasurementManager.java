package com.google.android.gms.internal.measurement;

import android.util.Pair;

import app.background.MeasurementService;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.List;

// The app's handle on measurement: listeners and the service, which is set on the runtime's thread.
public final class MeasurementManager {
    public final String logTag = "FA";
    public final List<Pair> listeners = new ArrayList<>();
    /**
     * Volatile because the runtime's thread writes it while other threads read it.
     */
    public volatile AppMeasurementDynamiteService service;
    public final MeasurementService runtime;

    public MeasurementManager(MeasurementService runtime) {
        this.runtime = runtime;
        // Connecting is only queued here, so service stays null until the runtime's thread runs
        // this kind-0 task.
        post(new MeasurementManagerTask(this, null, 0));
    }

    public void post(Runnable task) {
        runtime.scheduler.post(task);
    }
}
