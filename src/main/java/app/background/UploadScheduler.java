package app.background;

// Schedules uploads; it needs no setup.
public final class UploadScheduler extends ManagedComponent {
    public UploadScheduler(UploadRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }
}
