package androidx.camera.core.impl;

/** Value that app.task.DispatchRunnable kind 2 hands to a CameraStateObserver. */
public final class ObservedValue {
}
