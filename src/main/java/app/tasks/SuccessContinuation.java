package app.tasks;

/** Turns a task's result into the next task. */
public interface SuccessContinuation {
    /**
     * Declared to throw, so callers must handle any exception it raises.
     */
    TaskImpl then(Object result) throws Exception;
}
