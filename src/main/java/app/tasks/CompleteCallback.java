package app.tasks;

public interface CompleteCallback {
    /**
     * Called once with the finished task, whatever its outcome.
     */
    void onComplete(Task task);
}
