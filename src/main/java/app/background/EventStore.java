package app.background;

// The local event database; an app id change discards it.
public final class EventStore extends ScopedComponent {
    public EventStore(MeasurementService runtime) {
        super(runtime);
    }

    public void resetData() {
        // deleteDatabase returns false when there was no database, so only a real reset is logged.
        if (getContext().deleteDatabase("google_app_measurement_local.db")) {
            getLog().verbose.log("Reset local analytics data");
        }
    }
}
