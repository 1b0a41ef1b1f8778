package app.background;

import android.content.Context;

// Another name of the client runtime.
public abstract class ServiceHub extends MeasurementService {
    /**
     * Abstract, so only subclasses are built; the context and config pass unchanged to
     * MeasurementService.
     */
    protected ServiceHub(Context context, RuntimeConfig config) {
        super(context, config);
    }
}
