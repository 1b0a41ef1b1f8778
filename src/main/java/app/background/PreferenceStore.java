package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

// The client runtime's preferences file (also named MeasurementPrefs).
public class PreferenceStore extends ScopedComponent {
    public static final String FILE = "com.google.android.gms.measurement.prefs";
    public SharedPreferences sharedPreferences;
    /**
     * Each preference looks up the file when it is used, so these work only after prepare();
     * before that, getPreferences returns null.
     */
    public final LongPreference firstOpenTime = new LongPreference(this::getPreferences, "first_open_time");
    public final LongPreference sessionIdPreference = new LongPreference(this::getPreferences, "session_id");
    public final LongPreference lastActivity = new LongPreference(this::getPreferences, "last_activity");
    public final StringPreference appInstanceId = new StringPreference(this::getPreferences, "app_instance_id");
    public final StringPreference activeRollouts = new StringPreference(this::getPreferences, "active_rollouts");
    public final StringPreference personalizationSetting = new StringPreference(this::getPreferences, "allow_personalized_ads");
    public final StringPreference consentBundle = new StringPreference(this::getPreferences, "consent_bundle");
    public final BooleanPreference startupFlag = new BooleanPreference(this::getPreferences, "startup_completed");
    public final BooleanPreference deferredDeepLinkFetched = new BooleanPreference(this::getPreferences, "deferred_deep_link_fetched");

    public PreferenceStore(MeasurementService runtime) {
        super(runtime);
    }

    // Kind 7 counts this component itself.
    @Override
    public final void prepare() {
        // Until this runs, every read and write in this class has no file.
        sharedPreferences = getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public final SharedPreferences getDefaultSharedPreferences() {
        // The package name plus "_preferences", the name PreferenceManager uses for an app's
        // default file.
        return getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final ConsentState getConsentState() {
        // A missing consent_source reads as 100.
        return ConsentState.fromString(sharedPreferences.getString("consent_settings", null), sharedPreferences.getInt("consent_source", 100));
    }

    public final boolean canApplySource(int source) {
        // With no stored source, the given source is compared against 100.
        return ConsentState.hasPrecedence(source, sharedPreferences.getInt("consent_source", 100));
    }

    public final void saveConsent(ConsentState consent) {
        // Settings and source are written in one edit, so they change together.
        sharedPreferences.edit().putString("consent_settings", consent.encode()).putInt("consent_source", consent.source).apply();
    }

    public final DmaConsent getDmaConsent() {
        return DmaConsent.decode(sharedPreferences.getString("dma_consent_settings", null));
    }

    // A session lasts until 30 minutes pass without activity.
    public final boolean isExpired(long now) {
        // 1800000 ms is 30 minutes. With last activity at 0, now = 1,800,001 is expired; exactly
        // 1,800,000 is not.
        return now - lastActivity.get() > 1800000L;
    }

    public final Boolean readCollectionFlag() {
        // Null when never written, so isEnabled falls through to the manifest.
        return sharedPreferences.contains("measurement_enabled") ? sharedPreferences.getBoolean("measurement_enabled", true) : null;
    }

    public final void writeCollectionFlag(Boolean enabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        (enabled == null ? editor.remove("measurement_enabled") : editor.putBoolean("measurement_enabled", enabled)).apply();
    }

    public final void setDeferredCollection(boolean deferred) {
        sharedPreferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    // Stored as "source:millis" pairs separated by commas.
    public final SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        String stored = sharedPreferences.getString("trigger_timestamps", "");
        // "1:500,3:900" gives 1→500 and 3→900; an empty value gives an empty array. A pair without
        // ':' or with non-numeric parts throws.
        for (String pair : stored.split(",")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split(":");
                timestamps.put(Integer.parseInt(parts[0]), Long.parseLong(parts[1]));
            }
        }
        return timestamps;
    }

    public final void setTriggerTimestamp(int source, long timestamp) {
        SparseArray<Long> timestamps = getTriggerTimestamps();
        // Replaces any earlier timestamp for the same source.
        timestamps.put(source, timestamp);
        StringBuilder stored = new StringBuilder();
        // SparseArray keeps its keys ascending, so the string is rewritten sorted by source.
        for (int i = 0; i < timestamps.size(); i++) {
            stored.append(i == 0 ? "" : ",").append(timestamps.keyAt(i)).append(':').append(timestamps.valueAt(i));
        }
        sharedPreferences.edit().putString("trigger_timestamps", stored.toString()).apply();
    }
}
