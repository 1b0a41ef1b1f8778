package app.background;

// Holds a delayed task's action so that DataCollectionTask kind 0 can run it directly.
public final class ActionHolder {
    /**
     * Set once at construction; the holder never changes which action it runs.
     */
    public final DelayedTask action;

    public ActionHolder(DelayedTask action) {
        this.action = action;
    }
}
