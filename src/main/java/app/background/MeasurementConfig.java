package app.background;

import android.content.Context;

// Another name of MeasurementSettings; the runtimes hold one.
public final class MeasurementConfig extends MeasurementSettings {
    /**
     * Adds nothing to MeasurementSettings; it only passes the context on.
     */
    public MeasurementConfig(Context context) {
        super(context);
    }
}
