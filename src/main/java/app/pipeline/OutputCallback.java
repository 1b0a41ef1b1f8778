package app.pipeline;

import android.view.Surface;

import app.camera.SurfaceOutput;
import app.render.SurfaceProcessor;
import app.util.ResultConsumer;

/** Close listener of a processor output: unmaps the output's surface from the processor and its renderer. */
public final class OutputCallback implements ResultConsumer {

    public final SurfaceProcessor processor;
    public final int kind;
    public final SurfaceOutput output;

    public OutputCallback(SurfaceProcessor processor, int kind, SurfaceOutput output) {
        this.processor = processor;
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        // Remove returns null when the output was never mapped or is already closed, so a repeated
        // close does nothing.
        Surface surface = processor.outputSurfaces.remove(output);
        if (surface != null) {
            // The renderer keys its map by surface.
            processor.renderer.outputSurfaces.remove(surface);
        }
    }
}
