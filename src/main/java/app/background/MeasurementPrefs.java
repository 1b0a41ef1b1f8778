package app.background;

// Another name of PreferenceStore; the client runtime holds one.
public final class MeasurementPrefs extends PreferenceStore {
    /**
     * Adds nothing; all behaviour comes from PreferenceStore.
     */
    public MeasurementPrefs(MeasurementService runtime) {
        super(runtime);
    }
}
