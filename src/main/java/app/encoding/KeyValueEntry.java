/*
 * An immutable, Serializable map entry whose key and value are fixed at construction.
 */
package app.encoding;

import java.io.Serializable;

public final class KeyValueEntry extends BaseMapEntry implements Serializable {

    public final Object key;
    public final Object value;

    public KeyValueEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        // Entries are read-only, so every call throws UnsupportedOperationException, whatever the
        // argument.
        throw new UnsupportedOperationException();
    }
}
