package l4;

import java.io.IOException;

/** Value encoder context: takes a single string or boolean value. */
public interface g_2 {
    g_2 b(String value) throws IOException;

    g_2 c(boolean value) throws IOException;
}
