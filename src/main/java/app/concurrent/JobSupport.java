package app.concurrent;

import java.util.concurrent.CancellationException;

/** A job that is active until cancelled. */
public class JobSupport implements Job {
    /**
     * volatile so that a cancel on one thread is seen by isActive on the others.
     */
    private volatile CancellationException cancellation;

    @Override
    public boolean isActive() {
        return cancellation == null;
    }

    public void cancel(CancellationException cause) {
        // A later call replaces the cause, and a null cause makes the job active again.
        cancellation = cause;
    }

    public CancellationException getCancellationException() {
        return cancellation;
    }
}
