package app.descriptors;

import java.util.Map;

/** Another name of config.ConfigRegistry. */
public final class FieldDescriptors extends config.ConfigRegistry {
    public static Map forProperty(Class type, Object property) {
        // Builds a one-entry property map keyed by type.
        return singletonProperties(type, property);
    }

    public static encoders.FieldDescriptor build(Map properties) {
        // Registers the properties and returns the descriptor.
        return register(properties);
    }
}
