package l4;

import java.io.IOException;

/** Object encoder: writes the fields of a value into a context. */
public interface d_2 {
    void a(Object obj, Object context) throws IOException;
}
