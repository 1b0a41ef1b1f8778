package app.task;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Capture callback that hands each completed result to its capture actions on its executor. */
public final class TrackTransformer extends CameraCaptureSession.CaptureCallback {

    public static final int DEFAULT_FLAGS = 0;
    // Touched only on the executor.
    public final Set<CaptureAction> captureActions = new HashSet<>();
    public final Executor executor;

    public TrackTransformer(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The result is handed to the executor, so the actions run there and not in this callback.
        executor.execute(new DispatchRunnable(this, 3, result));
    }
}
