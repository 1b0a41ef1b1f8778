package app.render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.camera.SurfaceOutput;
import app.camera.TargetSurfaceRequest;
import app.dispatch.HandlerExecutor;
import app.task.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.HashMap;

/** Surface processor: its input and output surfaces and queued requests are handled on its GL thread. */
public final class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {

    public final GlRenderer renderer;
    public final Handler handler;
    public final HandlerExecutor executor;
    // The fields below are touched only on the GL thread.
    public final HashMap<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public final ArrayDeque<PendingRequest> pendingRequests = new ArrayDeque<>();
    /**
     * TextureCleanup lowers this by one when a request is done with its surface.
     */
    public int inputSurfaceCount;

    public SurfaceProcessor(GlRenderer renderer, Handler handler) {
        this.renderer = renderer;
        this.handler = handler;
        this.executor = new HandlerExecutor(handler);
        // The renderer binds to the GL thread before any job below runs there.
        executor.execute(renderer::init);
    }

    public void onOutputSurface(SurfaceOutput output) {
        // Deferred to the GL thread, the only thread that touches outputSurfaces.
        executor.execute(new DispatchRunnable(this, 18, output));
    }

    public void onInputSurface(TargetSurfaceRequest request) {
        // Input requests are handled on the GL thread as well.
        executor.execute(new DispatchRunnable(this, 19, request));
    }

    public void queueRequest(PendingRequest request) {
        // Requests enter pendingRequests only on the GL thread.
        executor.execute(new DispatchRunnable(this, 20, request));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Drawing a frame is the GL renderer's work, which this build does not have.
    }
}
