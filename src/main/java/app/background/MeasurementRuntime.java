package app.background;

import android.content.Context;

// The client runtime as it is created: one per Context and RuntimeConfig.
public final class MeasurementRuntime extends ServiceHub {
    /**
     * All setup happens in the inherited constructor; this class adds none.
     */
    public MeasurementRuntime(Context context, RuntimeConfig config) {
        super(context, config);
    }
}
