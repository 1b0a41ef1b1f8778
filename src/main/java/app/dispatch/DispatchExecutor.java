package app.dispatch;

import java.util.concurrent.Executor;

/** Runs each runnable at once on the calling thread. */
public final class DispatchExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        // Exceptions from runnable propagate straight to the caller of execute.
        runnable.run();
    }
}
