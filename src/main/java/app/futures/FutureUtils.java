package app.futures;

import app.concurrent.ResultFuture;
import app.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class FutureUtils {
    // The resolver gets the completer at once; the future is done when it sets it.
    public static ResultFuture future(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        // Called before the future is returned, so the resolver may complete it at once; the tag
        // is ignored.
        resolver.attachCompleter(completer);
        return completer.future;
    }

    public static Executor directExecutor() {
        return TaskExecutors.defaultExecutor;
    }
}
