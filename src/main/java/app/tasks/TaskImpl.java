package app.tasks;

import app.checks.Checks;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** The settable task: completes once, then hands itself to every callback registered on it. */
public class TaskImpl extends Task {
    private final Object lock = new Object();
    private boolean complete;
    /**
     * Volatile so that isCanceled can read it without the lock.
     */
    public volatile boolean canceled;
    private Object result;
    private Exception exception;
    // Set to null on completion; a callback registered later is called at once.
    private ArrayList<CompleteCallback> callbacks = new ArrayList<>();

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // Pending, canceled and failed tasks all read as false.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        // Read without the lock; true only after setCanceled.
        return canceled;
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            // Null while pending, on success and on cancellation.
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            // Calling this before completion fails the state check.
            Checks.checkState(complete);
            if (canceled) {
                throw new CancellationException();
            }
            if (exception != null) {
                // Wrapped in an unchecked exception, so getResult declares none.
                throw new WrappedExecutionException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, Checks.checkNotNull(e), false);
    }

    public void setCanceled() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception e, boolean cancel) {
        ArrayList<CompleteCallback> pending;
        synchronized (lock) {
            // Each task completes once; setResult, setException and setCanceled all share this
            // check.
            Checks.checkState(!complete);
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            // The list is swapped out under the lock, so a racing register either lands in it or
            // sees complete and calls at once.
            pending = callbacks;
            callbacks = null;
        }
        // Called outside the lock: each callback only posts to its executor or completes another task.
        for (CompleteCallback callback : pending) {
            // Each callback hears of this task exactly once.
            callback.onComplete(this);
        }
    }

    private Task register(CompleteCallback callback) {
        synchronized (lock) {
            if (!complete) {
                callbacks.add(callback);
                return this;
            }
        }
        // Called outside the lock, on the registering thread.
        callback.onComplete(this);
        return this;
    }

    private Task chain(TaskCallbackHolder holder) {
        register(holder);
        // Returns the holder's resultTask rather than this task.
        return holder.resultTask;
    }

    @Override
    public Task addSuccessListener(Executor executor, SuccessCallback listener) {
        // resultTask is null here, and the call returns this task.
        return register(new TaskCallbackHolder(23, executor, new Object(), listener, null));
    }

    @Override
    public Task addFailureListener(Executor executor, FailureCallback listener) {
        return register(new TaskCallbackHolder(22, executor, new Object(), listener, null));
    }

    @Override
    public Task addCompleteListener(Executor executor, CompleteCallback listener) {
        return register(new TaskCallbackHolder(21, executor, new Object(), listener, null));
    }

    @Override
    public Task addCanceledListener(Executor executor, OnCanceledListener listener) {
        // No runnable kind delivers a cancellation: the task calls the listener itself.
        return register(task -> {
            // On success or failure the listener is not called.
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    @Override
    public Task continueWith(Executor executor, Function<Task, ?> continuation) {
        return chain(new ContinuationListener(19, executor, continuation));
    }

    @Override
    public Task continueWithTask(Executor executor, Function<Task, ?> continuation) {
        return chain(new ContinuationListener(20, executor, continuation));
    }

    @Override
    public Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        // Returns a new TaskImpl for the continuation's outcome.
        return chain(new TaskCallbackHolder(24, executor, continuation, null, new TaskImpl()));
    }
}
