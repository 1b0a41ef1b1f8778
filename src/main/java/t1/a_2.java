package t1;

import java.util.Map;

/** Another name of config.ConfigRegistry. */
public final class a_2 extends config.ConfigRegistry {
    public static Map c(Class type, Object property) {
        return singletonProperties(type, property);
    }

    public static encoders.FieldDescriptor i(Map properties) {
        return register(properties);
    }
}
