package app.background;

import java.util.HashMap;
import java.util.Map;

// Per-app flag overrides that the upload runtime hands to its settings.
public final class MetadataProvider {
    public final Map<String, String> overrides = new HashMap<>();

    public String get(String appId, String flagName) {
        return overrides.get(appId + "/" + flagName);
    }
}
