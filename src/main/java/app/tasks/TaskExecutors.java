package app.tasks;

import app.dispatch.DispatchExecutor;

public final class TaskExecutors {
    // Runs chained listeners on the thread that completes the task.
    public static final DispatchExecutor defaultExecutor = new DispatchExecutor();
}
