package app.background;

// Reads the TCF preferences shortly after one of them changes.
public final class TcfTask extends DelayedTask {
    private final EventManager eventManager;

    /**
     * The kind argument is not kept.
     */
    public TcfTask(EventManager eventManager, MeasurementService host, int kind) {
        // The TCF data is read 500 ms after this task is scheduled.
        super(host, 500L);
        this.eventManager = eventManager;
    }

    @Override
    public void execute() {
        eventManager.processTcfData();
    }
}
