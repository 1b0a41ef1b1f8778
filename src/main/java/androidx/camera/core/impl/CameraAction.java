package androidx.camera.core.impl;

/** Action that app.task.DispatchRunnable kind 6 runs. */
public interface CameraAction {

    /**
     * Takes no arguments; whatever it acts on belongs to the implementation.
     */
    void run();
}
