package encoders;

import java.util.Map;

/** Another name of l4.c_2. */
public final class FieldDescriptor extends l4.c_2 {
    public FieldDescriptor(String name, Map properties) {
        super(name, properties);
    }
}
