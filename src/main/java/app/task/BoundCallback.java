package app.task;

import androidx.camera.core.impl.ConfigSource;

import app.handlers.DispatchHandler;

/** Callback that DispatchHandler.createBound registers with a config source, bound to its handler. */
public final class BoundCallback {

    public final DispatchHandler handler;
    public final int kind;
    public final ConfigSource source;

    /**
     * There is no equals or hashCode, so two registrations with the same parts stay distinct.
     */
    public BoundCallback(DispatchHandler handler, int kind, ConfigSource source) {
        this.handler = handler;
        this.kind = kind;
        this.source = source;
    }
}
