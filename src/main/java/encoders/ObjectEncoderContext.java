package encoders;

import java.io.IOException;

/** Object encoder context: takes one field value at a time. */
public interface ObjectEncoderContext {
    /**
     * Returns a context so field additions can be chained.
     */
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
