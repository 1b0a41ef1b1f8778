package app.camera;

import java.util.concurrent.atomic.AtomicReference;

/** Image capture use case: its flash mode, and a mode held back while the flash is locked. */
public final class CaptureUseCase {

    // Also the lock under which the flash mode is changed.
    public final AtomicReference<Integer> lockedFlashMode = new AtomicReference<>();
    public final CameraControl control;
    /**
     * A plain field; changes to it are made while holding lockedFlashMode.
     */
    public int flashMode;

    public CaptureUseCase(CameraControl control) {
        this.control = control;
    }

    public int getFlashMode() {
        return flashMode;
    }

    /**
     * Sends flashMode as it is now; lockedFlashMode is not consulted.
     */
    public void applyFlashMode() {
        control.setFlashMode(flashMode);
    }
}
