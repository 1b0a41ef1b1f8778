package androidx.camera.core.impl;

import app.task.BoundCallback;

/** Config source that DispatchHandler.createBound registers its callback with. */
public interface f0_2 {

    void V(BoundCallback callback);
}
