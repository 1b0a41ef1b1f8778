package app.background;

// Collection on or off, following the runtime's effective state.
public abstract class CollectionController extends ScopedComponent {
    public boolean collecting;

    protected CollectionController(MeasurementService runtime) {
        super(runtime);
    }

    public final void startCollection() {
        // Turns collection on whatever the runtime state is; applyDataCollectionState may turn it
        // off again.
        collecting = true;
    }

    public final void applyDataCollectionState() {
        collecting = runtime.isEnabled();
    }
}
