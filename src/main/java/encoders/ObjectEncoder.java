package encoders;

import java.io.IOException;

/** Another name of l4.d_2, with encode as its method. */
public interface ObjectEncoder extends l4.d_2 {
    void encode(Object obj, Object context) throws IOException;

    @Override
    default void a(Object obj, Object context) throws IOException {
        encode(obj, context);
    }
}
