package app.tasks;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** A result that arrives later; listeners hear of it on their own executors. */
public abstract class Task {
    /**
     * False while the task is pending, canceled or failed.
     */
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Throws instead of returning when the task is pending, canceled or failed.
     */
    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addSuccessListener(Executor executor, SuccessCallback listener);

    public abstract Task addFailureListener(Executor executor, FailureCallback listener);

    public abstract Task addCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task addCompleteListener(Executor executor, CompleteCallback listener);

    /**
     * Returns the next task, not this one.
     */
    public abstract Task continueWith(Executor executor, Function<Task, ?> continuation);

    public abstract Task continueWithTask(Executor executor, Function<Task, ?> continuation);

    public abstract Task onSuccessTask(Executor executor, SuccessContinuation continuation);
}
