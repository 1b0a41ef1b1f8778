package app.task;

import android.hardware.camera2.TotalCaptureResult;

/** Action on each capture result; returning true drops it from later results. */
public interface CaptureAction {

    /**
     * Return false to keep receiving later results.
     */
    boolean onCaptureResult(TotalCaptureResult result);
}
