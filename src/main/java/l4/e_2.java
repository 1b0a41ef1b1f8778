package l4;

import java.io.IOException;

/** Object encoder context: takes one field value at a time. */
public interface e_2 {
    e_2 add(c_2 field, Object value) throws IOException;
}
