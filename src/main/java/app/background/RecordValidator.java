package app.background;

// Checks upload records; it needs no setup.
public final class RecordValidator extends ManagedComponent {
    public RecordValidator(UploadRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean doInitialize() {
        // Returns false; nothing is set up here.
        return false;
    }
}
