package app.registry;

import java.util.HashMap;

/** The app's components, looked up by their class. */
public final class ComponentRegistry {
    public final HashMap<Class<?>, Object> components = new HashMap<>();

    public Object get(Class<?> type) {
        // Null when nothing is registered under exactly this class; a subclass key does not match.
        return components.get(type);
    }
}
