package k2;

import android.content.Context;

/** Telemetry client for one API. */
public final class c_2 {
    public final Context context;
    public final i2.q_2 options;

    public c_2(Context context, i2.q_2 options) {
        this.context = context;
        this.options = options;
    }
}
