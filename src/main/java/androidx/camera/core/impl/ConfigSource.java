package androidx.camera.core.impl;

import app.task.BoundCallback;

/** Config source that DispatchHandler.createBound registers its callback with. */
public interface ConfigSource {

    /**
     * Receives the callback that createBound builds for this source.
     */
    void registerCallback(BoundCallback callback);
}
