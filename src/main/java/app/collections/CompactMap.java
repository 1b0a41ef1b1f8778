package app.collections;

import app.encoding.MapStorage;

/** The compact hash map under its collections name; its iterators take HashIterator's kind 1. */
public final class CompactMap extends MapStorage {
    /**
     * Only the array's own bounds are checked; an index past them throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object keyAt(int index) {
        return keys[index];
    }
}
