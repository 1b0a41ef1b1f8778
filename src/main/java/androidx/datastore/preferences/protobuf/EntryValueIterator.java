package androidx.datastore.preferences.protobuf;

import java.util.Iterator;
import java.util.Map;

/** Yields the values of an entry iterator; removal goes through to it. */
public final class EntryValueIterator implements Iterator {
    public final Iterator entries;

    public EntryValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        // Every element must be a Map.Entry, or the cast throws ClassCastException.
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        // Removes the whole mapping last returned, not just its value.
        entries.remove();
    }
}
