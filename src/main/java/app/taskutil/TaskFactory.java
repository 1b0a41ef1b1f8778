package app.taskutil;

import app.tasks.ContinuationTask;

/** Tasks that are complete from the start. */
public final class TaskFactory {
    public static ContinuationTask succeeded(Object result) {
        ContinuationTask task = new ContinuationTask();
        // Already complete on return, so any listener added later runs at once.
        task.setResult(result);
        return task;
    }

    public static ContinuationTask failed(Exception exception) {
        ContinuationTask task = new ContinuationTask();
        task.setException(exception);
        return task;
    }
}
