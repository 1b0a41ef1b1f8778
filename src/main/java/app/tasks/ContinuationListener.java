package app.tasks;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** Runs a continuation (kind 19 continueWith, kind 20 continueWithTask) when its source completes. */
public final class ContinuationListener extends TaskCallbackHolder {
    public final Function<Task, ?> continuation;

    public ContinuationListener(int kind, Executor executor, Function<Task, ?> continuation) {
        // There is no lock or listener; each continuation completes its own new TaskImpl, which
        // chain returns.
        super(kind, executor, null, null, new TaskImpl());
        this.continuation = continuation;
    }
}
