package app.startup;

import android.os.Handler;
import android.os.Looper;

/** Handlers whose messages skip the sync barriers of frame drawing (API 28+). */
public final class AsyncHandlers {
    private AsyncHandlers() {}

    public static Handler create(Looper looper) {
        // Handler.createAsync exists only from API 28; calling it on an older device fails at
        // runtime.
        return Handler.createAsync(looper);
    }
}
