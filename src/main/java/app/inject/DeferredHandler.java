package app.inject;

/** Hears of a provider once it is available. */
public interface DeferredHandler {
    void handle(ValueProvider provider);
}
