package app.background;

import java.util.AbstractMap;
import java.util.Map;

// A user property of an app: name and value (null clears it).
public final class PendingProperty {
    public final String appId;
    public final Map.Entry<String, Object> entry;

    public PendingProperty(String appId, String name, Object value) {
        this.appId = appId;
        // The entry is immutable (setValue throws), so the name and value stay fixed.
        this.entry = new AbstractMap.SimpleImmutableEntry<>(name, value);
    }
}
