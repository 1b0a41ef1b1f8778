package app.storage;

import app.encoding.IndexIterator;

/** The slot iterator under the name CollectionStorage's values view uses. */
public final class StorageIterator extends IndexIterator {
    public StorageIterator(CollectionStorage map, int output) {
        // Both arguments go to IndexIterator unchanged.
        super(map, output);
    }
}
