/*
 * Stores several values per key by mapping each key to its own collection. totalSize counts the
 * values across every collection, and both put and clearAll keep it in step. The storage handed in
 * must start empty.
 */
package app.encoding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MultiValueMap extends AbstractMultiValueMap implements Serializable {
    public final transient Map backingMap;
    public transient int totalSize;

    public MultiValueMap(MapStorage storage) {
        // Non-empty storage is rejected because totalSize starts at 0 and would otherwise miscount
        // the values already there.
        if (!storage.isEmpty()) {
            throw new IllegalArgumentException();
        }
        backingMap = storage;
    }

    public final void clearAll() {
        // Each value collection is cleared before the map itself, so anything still holding one of
        // those collections sees it empty too.
        for (Collection collection : (Collection<Collection>) backingMap.values()) {
            collection.clear();
        }
        backingMap.clear();
        totalSize = 0;
    }

    public final boolean put(Object obj, Long value) {
        Collection collection = (Collection) backingMap.get(obj);
        if (collection == null) {
            // A new key gets an ArrayList with room for 3 values; its first add must succeed or
            // that list breaks the Collection contract.
            Collection arrayList = new ArrayList(3);
            if (!arrayList.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            totalSize++;
            backingMap.put(obj, arrayList);
            return true;
        }
        // A rejected add leaves totalSize unchanged and returns false.
        if (!collection.add(value)) {
            return false;
        }
        totalSize++;
        return true;
    }
}
