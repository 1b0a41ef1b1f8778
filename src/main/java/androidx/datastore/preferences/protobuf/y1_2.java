package androidx.datastore.preferences.protobuf;

import app.background.ValueBundle;

import java.util.Iterator;

// Iterates the keys of a ValueBundle.
public final class y1_2 implements Iterator<String> {
    private final Iterator<String> keys;

    public y1_2(ValueBundle values) {
        this.keys = values.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
