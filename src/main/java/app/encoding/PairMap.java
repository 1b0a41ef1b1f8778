package app.encoding;

import java.util.HashMap;

/** A map built from alternating keys and values. */
public final class PairMap extends HashMap {
    public PairMap(Object[] keysAndValues) {
        // Keys sit at even indexes with their values after them; an odd length throws on the last
        // key, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }
}
