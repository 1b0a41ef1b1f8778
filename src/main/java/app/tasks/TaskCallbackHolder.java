package app.tasks;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

/**
 * One registration on a task. On completion it posts its runnable kind to its executor: 21
 * complete, 22 failure, 23 success, 24 success continuation (19 and 20 for a ContinuationListener).
 * As a listener itself it passes an outcome on to resultTask.
 */
public class TaskCallbackHolder implements CompleteCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Executor executor;
    // The lock that delivery holds for kinds 21 to 23; the SuccessContinuation for kind 24.
    public final Object primary;
    public final Object listener;
    public final TaskImpl resultTask;

    public TaskCallbackHolder(int kind, Executor executor, Object primary, Object listener, TaskImpl resultTask) {
        this.kind = kind;
        this.executor = executor;
        this.primary = primary;
        this.listener = listener;
        this.resultTask = resultTask;
    }

    @Override
    public void onComplete(Task task) {
        // A failure listener hears only of failures, a success listener only of successes.
        if (kind == 22 && (task.isSuccessful() || task.isCanceled()) || kind == 23 && !task.isSuccessful()) {
            return;
        }
        // The task is passed along so the runnable reads its outcome on the executor.
        executor.execute(new DispatchRunnable(this, kind, task));
    }

    @Override
    public void onSuccess(Object value) {
        // resultTask is null for kinds 21 to 23, so only chained holders may receive these calls.
        resultTask.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        // resultTask completes once; a second outcome fails its state check.
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
