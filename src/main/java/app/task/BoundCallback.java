package app.task;

import androidx.camera.core.impl.f0_2;

import app.handlers.DispatchHandler;

/** Callback that DispatchHandler.createBound registers with a config source, bound to its handler. */
public final class BoundCallback {

    public final DispatchHandler handler;
    public final int kind;
    public final f0_2 source;

    public BoundCallback(DispatchHandler handler, int kind, f0_2 source) {
        this.handler = handler;
        this.kind = kind;
        this.source = source;
    }
}
