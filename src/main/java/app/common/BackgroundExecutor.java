package app.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared background executor: one daemon worker, so tasks run in the order given. */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    private final Executor worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundExecutor");
        // A daemon thread, so it never keeps the process from exiting. With a single thread, one
        // long task delays every later one.
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
