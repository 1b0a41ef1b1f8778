package app.coroutines;

/** A suspended computation, resumed with a value or a ResultHolder failure. */
public interface Continuation {
    CoroutineContext getContext();

    /**
     * Callers tell a failure from a value by checking for a ResultHolder.
     */
    void resumeWith(Object result);
}
