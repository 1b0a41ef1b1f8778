package app.pipeline;

import java.util.HashSet;

/** Registered observers; DispatchRunnable kind 16 drops the null entry. */
public final class ObserverRegistry {

    /**
     * A HashSet keeps each observer once and allows a single null entry.
     */
    public final HashSet<Object> observers = new HashSet<>();
}
