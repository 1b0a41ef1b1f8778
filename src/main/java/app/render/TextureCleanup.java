package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.task.DispatchRunnable;
import app.util.ResultConsumer;

/** Cleanup of an input surface: releases it and its texture once the request is done with it. */
public final class TextureCleanup implements ResultConsumer {

    public final SurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureCleanup(SurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // Counted down whatever the result is; the result is not read.
        --processor.inputSurfaceCount;
        // Run directly rather than posted, so the surface and texture are released before accept
        // returns.
        new DispatchRunnable(surface, 7, texture).run();
    }
}
