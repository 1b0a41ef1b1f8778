package app.encoding;

import app.collections.CompactMap;

/**
 * Iterator over a compact map's slots yielding keys (output 0), live entries (1) or values (2).
 */
public class IndexIterator extends HashIterator {
    public final int output;

    public IndexIterator(MapStorage map, int output) {
        super(map);
        this.output = output;
        // A CompactMap takes HashIterator's path for it, which removes through keyAt.
        if (map instanceof CompactMap) {
            kind = 1;
        }
    }

    @Override
    public final Object storageOutput(int index) {
        MapStorage map = (MapStorage) backingMap;
        switch (output) {
            case 0:
                return map.keys[index];
            case 1:
                // Builds a fresh entry on every call, bound to the slot index rather than the key.
                return new IndexedMapEntry(map, index);
            // Any output other than 0 or 1 yields values.
            default:
                return map.values[index];
        }
    }

    @Override
    public final Object compactMapOutput(int index) {
        // The CompactMap path yields the same outputs as the storage path.
        return storageOutput(index);
    }
}
