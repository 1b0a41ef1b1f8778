package androidx.datastore.preferences.protobuf;

import app.background.ValueBundle;

import java.util.Iterator;

// Iterates the keys of a ValueBundle.
public final class BundleKeyIterator implements Iterator<String> {
    private final Iterator<String> keys;

    /**
     * Iterator's default remove throws UnsupportedOperationException, so keys cannot be removed
     * through this iterator.
     */
    public BundleKeyIterator(ValueBundle values) {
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
