/*
 * Map entry that keeps its key and its last known slot in a MapStorage's parallel keys and values
 * arrays, so the index passed to the constructor must be a valid slot. When the storage has a
 * delegate map, reads and writes go through it by key. Otherwise getValue and setValue call
 * refreshIndex first, which re-finds the key with indexOf if the cached slot is -1, is at or past
 * size(), or now holds a different key.
 */
package app.encoding;

import java.util.Map;

import util.ObjectsHelper;

public final class IndexedMapEntry extends AbstractMapEntry {
    public final MapStorage map;

    public final Object key;
    public int index;

    public IndexedMapEntry(MapStorage map, int index) {
        super();
        this.map = map;
        this.key = map.keys[index];
        this.index = index;
    }

    // Looks the key up again when the stored position no longer holds it.
    public final void refreshIndex() {
        if (index == -1
                || index >= map.size()
                || !ObjectsHelper.equal(key, map.keys[index])) {
            index = map.indexOf(key);
        }
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        Map delegate = map.getDelegate();
        if (delegate != null) {
            return delegate.get(key);
        }

        refreshIndex();
        return (index == -1) ? null : map.values[index];
    }

    @Override
    public Object setValue(Object value) {
        Map delegate = map.getDelegate();
        if (delegate != null) {
            return delegate.put(key, value);
        }

        refreshIndex();
        // A key that is no longer present is added again through put, and the call returns null
        // because there is no old value to return.
        if (index == -1) {
            map.put(key, value);
            return null;
        } else {
            Object oldValue = map.values[index];
            map.values[index] = value;
            return oldValue;
        }
    }

}
