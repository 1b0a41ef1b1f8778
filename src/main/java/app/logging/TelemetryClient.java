package app.logging;

import android.content.Context;

/** Telemetry client for one API. */
public final class TelemetryClient {
    public final Context context;
    public final TelemetryOptions options;

    public TelemetryClient(Context context, TelemetryOptions options) {
        this.context = context;
        this.options = options;
    }
}
