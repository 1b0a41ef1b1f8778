package app.camera;

import android.util.Size;
import android.view.Surface;

import app.util.ResultConsumer;

import java.util.concurrent.Executor;

/** Request for a surface of a given resolution; the supplier leaves a cleanup to run on its executor. */
public final class TargetSurfaceRequest {

    public final Size resolution;
    /**
     * Null until a surface is supplied.
     */
    public Surface surface;
    public Executor cleanupExecutor;
    public ResultConsumer cleanup;

    public TargetSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * Stores all three together so the cleanup runs on the given executor. A second call replaces
     * the first.
     */
    public void supplySurface(Surface surface, Executor executor, ResultConsumer cleanup) {
        this.surface = surface;
        this.cleanupExecutor = executor;
        this.cleanup = cleanup;
    }
}
