package encoders;

import java.io.IOException;

/** Value encoder context: takes a single string or boolean value. */
public interface ValueEncoderContext {
    /**
     * Each add returns a context so writes can be chained.
     */
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
