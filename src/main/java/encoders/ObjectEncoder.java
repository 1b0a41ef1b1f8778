package encoders;

import java.io.IOException;

/** Object encoder: writes the fields of a value into a context. */
public interface ObjectEncoder {
    /**
     * context is untyped, so an implementation must cast it to the context it writes to.
     */
    void encode(Object obj, Object context) throws IOException;
}
