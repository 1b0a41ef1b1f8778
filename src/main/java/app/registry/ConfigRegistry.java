package app.registry;

import java.util.Map;

/** Another name of config.ConfigRegistry. */
public final class ConfigRegistry extends config.ConfigRegistry {
    public static Map createEntry(Class type, Object property) {
        // Public entry to the inherited singletonProperties, with the arguments unchanged.
        return singletonProperties(type, property);
    }
}
