package app.util;

import app.checks.Checks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResults {
    // Reads a future that must already be done, so get() does not wait.
    public static Object getDone(Future future) throws ExecutionException {
        Checks.checkState(future.isDone());
        try {
            // An ExecutionException from a failed future goes to the caller.
            return future.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing as unchecked.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
