package app.background;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

// Work run once after a delay: kind 6 is posted to the main thread and moves itself to the worker.
public abstract class DelayedTask {
    public long scheduledTime;
    private final long delay;
    private final DispatchRunnable runnable;

    protected DelayedTask(ComponentContext context, long delay) {
        this.delay = delay;
        // Built once, so every start posts the same kind 6 runnable.
        this.runnable = new DispatchRunnable(this, 6, context);
    }

    public abstract void execute();

    public final void start() {
        // Records when start was called; execution comes delay milliseconds later, on the main
        // looper first.
        scheduledTime = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }
}
