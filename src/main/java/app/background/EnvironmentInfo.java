package app.background;

// Device environment component; starting it counts it.
public final class EnvironmentInfo extends ScopedComponent {
    public EnvironmentInfo(MeasurementService runtime) {
        super(runtime);
    }

    public void start() {
        // Counting happens in prepare, so start is meant to run once per component.
        prepare();
    }
}
