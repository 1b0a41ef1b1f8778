package app.render;

import android.view.Surface;

import app.camera.SurfaceOutput;
import app.dispatch.HandlerExecutor;
import app.task.DispatchRunnable;
import app.util.ResultConsumer;

import java.util.concurrent.atomic.AtomicReference;

/** Output surface of a SurfaceProcessor; its close event goes to the listener the processor installs. */
public final class ProcessorOutput implements SurfaceOutput {

    public final Object lock = new Object();
    public final Surface surface;
    // Guarded by lock.
    public HandlerExecutor callbackExecutor;
    public ResultConsumer closeListener;
    public boolean closeRequested;

    public ProcessorOutput(Surface surface) {
        this.surface = surface;
    }

    // A close asked before the listener is installed is kept until then (DispatchRunnable kind 18).
    public void notifyClose() {
        // Holds the listener read under the lock, for the posted runnable.
        AtomicReference<ResultConsumer> listener = new AtomicReference<>();
        HandlerExecutor executor;
        synchronized (lock) {
            if (closeListener == null) {
                closeRequested = true;
                return;
            }
            // Cleared so the close is not delivered again when a listener is installed.
            closeRequested = false;
            listener.set(closeListener);
            executor = callbackExecutor;
        }
        // Posted after the lock is released, so the listener never runs while it is held.
        executor.execute(new DispatchRunnable(this, 21, listener));
    }
}
