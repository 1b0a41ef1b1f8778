package app.encoding;

import java.util.Iterator;

/**
 * Walks a multimap's key-to-values entries. It cannot remove (the entry set's removeAll and
 * retainAll then fall back to whole-key removal, which keeps totalSize).
 */
public final class EntryIterator implements Iterator {
    public final Iterator entries;

    public EntryIterator(MultiValueMapView view) {
        this.entries = view.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        // Each entry's value is the key's whole values collection, not a single value.
        return entries.next();
    }
}
