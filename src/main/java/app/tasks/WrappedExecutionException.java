package app.tasks;

/** Carries a failed task's exception out of getResult(). */
public final class WrappedExecutionException extends RuntimeException {
    public WrappedExecutionException(Throwable cause) {
        // The failed task's exception becomes the cause.
        super(cause);
    }
}
