package app.background;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

// Settings from the manifest's meta-data and string resources, and flags with per-app overrides.
public class MeasurementSettings {
    public final Context context;
    public String debugTarget;
    public MetadataProvider provider;

    public MeasurementSettings(Context context) {
        this.context = context;
    }

    /**
     * Read fresh on every call. A package the manager cannot find gives null, which callers treat
     * as having no keys.
     */
    private Bundle metaData() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final Boolean getBoolean(String key) {
        Bundle metaData = metaData();
        // Null means the key is absent, so callers can tell unset from false.
        return metaData == null || !metaData.containsKey(key) ? null : metaData.getBoolean(key);
    }

    // A boolean grants or denies; "eu_consent_policy" counts only where the policy is allowed.
    public final ConsentValue getConsentDefault(String key, boolean allowPolicy) {
        Bundle metaData = metaData();
        Object value = metaData == null ? null : metaData.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? ConsentValue.GRANTED : ConsentValue.DENIED;
        }
        // A missing key or any other value gives UNINITIALIZED, as does "eu_consent_policy" when
        // the policy is not allowed.
        return allowPolicy && "eu_consent_policy".equals(value) ? ConsentValue.POLICY : ConsentValue.UNINITIALIZED;
    }

    public final String getResourceString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no such string exists; that gives null instead of an
        // exception.
        return id == 0 ? null : context.getResources().getString(id);
    }

    public final boolean isEnabled(String appId, Flag flag) {
        // appId is not read. The flag value is parsed from its string form, so only "true" in any
        // case passes, and null gives false.
        return Boolean.parseBoolean(String.valueOf(flag.get(null)));
    }

    public final Object readFlag(Flag flag) {
        return flag.get(null);
    }

    public final boolean isRunningInService() {
        // True only when the context object is itself a Service, not an application context.
        return context instanceof Service;
    }

    public final boolean isCollectionPreset() {
        // True when the manifest sets the key, whether to true or false.
        return getBoolean("firebase_analytics_collection_enabled") != null;
    }
}
