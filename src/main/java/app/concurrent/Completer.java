package app.concurrent;

/** The producer's side of a ResultFuture. */
public class Completer {
    public final ResultFuture future = new ResultFuture();

    public boolean set(Object value) {
        // Returns false when the future was already completed or cancelled.
        return future.set(value);
    }
}
