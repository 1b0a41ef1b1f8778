package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.camera.TargetSurfaceRequest;
import app.task.DispatchRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Surface processor jobs (kinds 18 to 21) on the main looper as GL thread. */
@RunWith(RobolectricTestRunner.class)
public class GlSurfaceJobsTest {

    private final GlRenderer renderer = new GlRenderer();
    /**
     * Work posted to this handler runs only when a test idles the main looper.
     */
    private final SurfaceProcessor processor = new SurfaceProcessor(renderer, new Handler(Looper.getMainLooper()));
    private final ProcessorOutput output = new ProcessorOutput(new Surface(new SurfaceTexture(1)));

    @Test
    public void outputIsMappedAndUnmappedWhenClosed() {
        processor.onOutputSurface(output);
        processor.queueRequest(new PendingRequest());
        ShadowLooper.idleMainLooper();
        // After the looper runs, the output is mapped on both sides. No EGL surface has been made
        // for it yet.
        assertSame(GlRenderer.NO_OUTPUT_SURFACE, renderer.outputSurfaces.get(output.surface));
        assertSame(output.surface, processor.outputSurfaces.get(output));
        assertEquals(1, processor.pendingRequests.size());

        output.notifyClose();
        ShadowLooper.idleMainLooper();
        assertTrue(renderer.outputSurfaces.isEmpty());
        assertTrue(processor.outputSurfaces.isEmpty());
    }

    @Test
    public void closeAskedBeforeTheListenerIsActedOn() {
        // The close comes before the processor is given the output. The output must end up
        // unmapped, and closeRequested must stay false.
        output.notifyClose();
        processor.onOutputSurface(output);
        ShadowLooper.idleMainLooper();
        assertFalse(output.closeRequested);
        assertTrue(processor.outputSurfaces.isEmpty());
    }

    @Test
    public void inputSurfaceIsSuppliedWithACleanupThatReleasesIt() {
        TargetSurfaceRequest request = new TargetSurfaceRequest(new Size(640, 480));
        processor.onInputSurface(request);
        ShadowLooper.idleMainLooper();
        assertTrue(request.surface.isValid());
        assertSame(processor.executor, request.cleanupExecutor);
        assertEquals(1, processor.inputSurfaceCount);

        // The cleanup is run directly here, not on cleanupExecutor. It releases the surface and
        // brings the count from 1 back to 0.
        request.cleanup.accept(null);
        assertFalse(request.surface.isValid());
        assertEquals(0, processor.inputSurfaceCount);
    }

    @Test
    public void inputBeforeTheRendererIsReadyFailsAfterCounting() {
        // Kind 19 is run directly, before the renderer is initialized. The count is raised before
        // the state check throws, so it is 1 after the throw.
        DispatchRunnable early = new DispatchRunnable(processor, 19, new TargetSurfaceRequest(new Size(1, 1)));
        assertThrows(IllegalStateException.class, early::run);
        assertEquals(1, processor.inputSurfaceCount);
    }
}
