package androidx.camera.core.impl;

import android.util.Log;
import android.util.Size;

import app.concurrent.ResultFuture;
import app.encoding.Logger;
import app.task.DispatchRunnable;

import java.util.concurrent.atomic.AtomicInteger;

/** Deferrable surface: counts live surfaces and checks how its termination future ends. */
public final class DeferrableSurface {

    public static final Size SIZE_UNDEFINED = new Size(0, 0);
    // Surfaces in use, and surfaces alive.
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    /**
     * Raised once per constructed surface, in the constructor.
     */
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    // Use count and closed flag, guarded by lock.
    public int useCount;
    public boolean closed;
    public final ResultFuture terminationFuture = new ResultFuture();

    public DeferrableSurface() {
        TOTAL_COUNT.incrementAndGet();
        // Kept from creation so an unexpected termination can say where the surface came from.
        String stackTrace = Log.getStackTraceString(new Exception());
        // With Runnable::run, kind 17 runs on whichever thread completes the future, and receives
        // the creation stack trace.
        terminationFuture.addListener(new DispatchRunnable(this, 17, stackTrace), Runnable::run);
    }

    /**
     * Logs the counts passed in, not the current static values, so the caller picks which snapshot
     * to report.
     */
    public void logCounts(int total, int used, String message) {
        Logger.debug("DeferrableSurface", message + ": total " + total + ", used " + used + ", " + this);
    }
}
