package app.provider;

import app.inject.DeferredHandler;
import app.inject.ValueProvider;

/** A provider given later, once; its handler hears of it then. */
public final class OptionalProvider {
    public static final ValueProvider EMPTY = () -> null;
    public DeferredHandler handler;
    /**
     * Volatile, so readers on any thread see the later delegate; EMPTY yields null until then.
     */
    public volatile ValueProvider delegate = EMPTY;

    public OptionalProvider(DeferredHandler handler) {
        this.handler = handler;
    }
}
