package app.common;

import app.concurrent.ContinuationTask;
import app.dispatch.DispatchRunnable;
import app.tasks.CompletionSource;

import java.util.concurrent.Callable;

/** Runs ML callables in the background (kind 28) and returns their tasks. */
public final class TaskExecutor {
    public static final Object sharedLock = new Object();
    private static final TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public static ContinuationTask submit(Callable callable) {
        CompletionSource source = new CompletionSource();
        // Work runs on the single background thread in submit order, and the task is completed
        // from there.
        BackgroundExecutor.INSTANCE.execute(new DispatchRunnable(source, 28, callable));
        // Returned at once, before the callable has run.
        return source;
    }
}
