package app.background;

// The app's ids; read from string resources by initialize(), which kind 7 counts.
public final class AppMetadataComponent extends ScopedComponent {
    public String admobAppId;
    // The app instance id in use; a change is persisted (kind 10).
    public String currentValue;
    private String gmpAppId;

    public AppMetadataComponent(MeasurementService runtime, long identityValue) {
        super(runtime);
    }

    @Override
    public void prepare() {
        // Counted later, when kind 7 initializes it.
    }

    public void initialize() {
        gmpAppId = runtime.settings.getResourceString("google_app_id");
        admobAppId = runtime.settings.getResourceString("admob_app_id");
    }

    public String getDebugAppId() {
        // The package name serves as the debug app id.
        return getContext().getPackageName();
    }

    public String getGmpAppId() {
        // Throws until the component has been counted as initialized.
        checkInitialized();
        return gmpAppId;
    }

    public void onValueChanged() {
        // Persists whatever currentValue holds, so it must be set before this call.
        getStore().appInstanceId.set(currentValue);
    }
}
