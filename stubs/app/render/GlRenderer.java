package app.render;

import android.view.Surface;

import app.checks.Checks;

import java.util.HashMap;

/** Stands in for the OpenGL renderer: no EGL or GL calls, only the GL thread, state and surface map its callers check and touch. */
public final class GlRenderer {

    // Map value of an output surface that has no EGL surface yet.
    public static final Object NO_OUTPUT_SURFACE = new Object();
    private static int lastTextureName;
    public final HashMap<Surface, Object> outputSurfaces = new HashMap<>();
    public Thread glThread;
    public boolean initialized;
    public int textureName;

    // The calling thread becomes the GL thread; a new texture name stands for glGenTextures.
    public void init() {
        checkInitialized(false);
        glThread = Thread.currentThread();
        synchronized (GlRenderer.class) {
            textureName = ++lastTextureName;
        }
        initialized = true;
    }

    public void checkInitialized(boolean expected) {
        Checks.checkState(expected ? "GlRenderer is not initialized" : "GlRenderer is already initialized",
                initialized == expected);
    }

    public void checkGlThread() {
        Checks.checkState("Not on the GL thread", glThread == Thread.currentThread());
    }
}
