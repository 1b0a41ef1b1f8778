package app.encoding;

import common.ObjectChecks;
import java.util.Map;
import java.util.Objects;

/** Map.Entry equality and hash over getKey and getValue. */
public abstract class AbstractMapEntry implements Map.Entry {
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        // Null keys and values take part in equality; ObjectChecks.equal compares them.
        return ObjectChecks.equal(getKey(), other.getKey()) && ObjectChecks.equal(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of key and value hashes, as Map.Entry requires; a null part counts as 0.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
