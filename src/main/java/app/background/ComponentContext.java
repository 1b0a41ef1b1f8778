package app.background;

// What a delayed task needs from the runtime that schedules it.
public interface ComponentContext {
    /**
     * The runtime throws here when its worker thread is not alive.
     */
    void checkActive();

    WorkerScheduler getScheduler();
}
