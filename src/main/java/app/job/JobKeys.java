package app.job;

import app.symbols.Marker;

/**
 * Holds the context key under which DispatchedContinuation looks up the job.
 */
public final class JobKeys {
    // Key of a coroutine's Job in its context.
    public static final Marker KEY = new Marker("Job", 0);
}
