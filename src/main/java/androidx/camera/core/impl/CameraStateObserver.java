package androidx.camera.core.impl;

import app.observe.StateValue;

/** Observer of a camera state: kinds 1 and 2 of app.task.DispatchRunnable forward to it. */
public interface CameraStateObserver {

    /**
     * Kind 1 delivers here; kind 2 delivers to onObservedValue instead.
     */
    void onStateValue(StateValue value);

    void onObservedValue(ObservedValue value);
}
