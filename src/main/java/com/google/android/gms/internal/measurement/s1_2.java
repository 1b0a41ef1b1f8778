package com.google.android.gms.internal.measurement;

import android.util.Pair;

import app.background.MeasurementService;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.List;

// The app's handle on measurement: listeners (e) and the service (h), which is set on the runtime's thread.
public final class s1_2 {
    public final String a = "FA";
    public final List<Pair> e = new ArrayList<>();
    public volatile AppMeasurementDynamiteService h;
    public final MeasurementService runtime;

    public s1_2(MeasurementService runtime) {
        this.runtime = runtime;
        e(new y1_2(this, null, 0));
    }

    public void e(Runnable task) {
        runtime.scheduler.post(task);
    }
}
