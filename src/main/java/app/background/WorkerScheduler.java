package app.background;

import android.os.Handler;
import android.os.HandlerThread;

// The runtime's one worker thread; components check that they run on it.
public final class WorkerScheduler {
    public final HandlerThread thread = new HandlerThread("Measurement Worker");
    public final Handler handler;

    public WorkerScheduler() {
        // The thread is started first because getLooper gives null for a thread that is not alive.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void assertOnWorker() {
        // The comparison is with the HandlerThread itself, so every other thread fails, the main
        // thread included.
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkOnWorker() {
        // Performs the same check as assertOnWorker.
        assertOnWorker();
    }
}
