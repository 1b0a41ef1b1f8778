package config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Builds field descriptors from properties keyed by property type. */
public class ConfigRegistry {
    public static Map singletonProperties(Class type, Object property) {
        // The map is mutable, so callers can add more properties before registering.
        HashMap properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    public static Map unmodifiableProperties(Map properties) {
        // Copies first, so later changes to the source map never reach the descriptor.
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    // The registrars' descriptors carry no name in the code.
    public static encoders.FieldDescriptor register(Map properties) {
        return new encoders.FieldDescriptor(null, unmodifiableProperties(properties));
    }
}
