package encoders;

import java.util.Map;

/** Field descriptor: a name and its properties, keyed by property type. */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * Kept as given; ConfigRegistry.register passes a null name and an unmodifiable copy.
     */
    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
