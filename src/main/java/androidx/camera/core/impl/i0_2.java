package androidx.camera.core.impl;

import android.util.Log;
import android.util.Size;

import app.concurrent.ResultFuture;
import app.encoding.Logger;
import app.task.DispatchRunnable;

import java.util.concurrent.atomic.AtomicInteger;

/** Deferrable surface: counts live surfaces and checks how its termination future ends. */
public final class i0_2 {

    public static final Size k = new Size(0, 0);
    // Surfaces in use, and surfaces alive.
    public static final AtomicInteger m = new AtomicInteger();
    public static final AtomicInteger n = new AtomicInteger();
    public final Object a = new Object();
    // Use count and closed flag, guarded by a.
    public int b;
    public boolean c;
    public final ResultFuture e = new ResultFuture();

    public i0_2() {
        n.incrementAndGet();
        // Kept from creation so an unexpected termination can say where the surface came from.
        String stackTrace = Log.getStackTraceString(new Exception());
        e.addListener(new DispatchRunnable(this, 17, stackTrace), Runnable::run);
    }

    public void f(int total, int used, String message) {
        Logger.debug("DeferrableSurface", message + ": total " + total + ", used " + used + ", " + this);
    }
}
