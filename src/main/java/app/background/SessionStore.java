package app.background;

import android.content.Context;
import android.content.SharedPreferences;

// The upload runtime's preferences: first run and last upload time.
public final class SessionStore extends ManagedComponent {
    public final LongPreference firstRunTime, lastUploadTime;

    public SessionStore(UploadRuntime runtime) {
        super(runtime);
        // Both values live in this one private file, and their suppliers always hand back this
        // same instance.
        SharedPreferences file = runtime.context.getSharedPreferences("com.google.android.gms.measurement.upload", Context.MODE_PRIVATE);
        firstRunTime = new LongPreference(() -> file, "first_run_time");
        lastUploadTime = new LongPreference(() -> file, "last_upload_time");
    }

    /**
     * Returns false because there is nothing to set up beyond the constructor.
     */
    @Override
    public boolean doInitialize() {
        return false;
    }
}
