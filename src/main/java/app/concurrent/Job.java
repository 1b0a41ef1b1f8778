package app.concurrent;

/** A coroutine's lifecycle, as seen from its context. */
public interface Job {
    boolean isActive();
}
