/*
 * Set view over a MapStorage: kind 0 is the entry set and any other kind is the key set. When the
 * storage has a delegate Map, every call forwards to the delegate's entrySet or keySet. Otherwise
 * the view works on the storage's own arrays and iterates with IndexIterator. Size and clear go
 * straight to the storage, so the view never holds data of its own.
 */
package app.encoding;

import app.hashing.HashTables;
import app.util.ObjectsHelper;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {
    /**
     * 0 selects entry-set behavior; any other value selects key-set behavior.
     */
    public final int kind;
    public final MapStorage backingMap;
    
    public MapView(final MapStorage backingMap, final int kind) {
        this.kind = kind;
        this.backingMap = backingMap;
    }
    
    public final void clear() {
        switch (this.kind) {
            default: {
                this.backingMap.clear();
                break;
            }
            case 0: {
                this.backingMap.clear();
                break;
            }
        }
    }
    
    public final boolean contains(final Object o) {
        switch (this.kind) {
            default: {
                return this.backingMap.containsKey(o);
            }
            case 0: {
                final Map delegate = this.backingMap.delegateOrNull();
                if (delegate != null) {
                    // When a delegate exists, the arrays are not consulted at all.
                    return delegate.entrySet().contains(o);
                }
                // Only a Map.Entry can match. It matches when its key is present and the stored
                // value at that index is equal by ObjectsHelper.equal to the entry's value.
                final boolean b = o instanceof Map.Entry;
                boolean contains = false;
                if (b) {
                    final Map.Entry entry = (Map.Entry)o;
                    final MapStorage backingMap = this.backingMap;
                    final int index = backingMap.indexOf(entry.getKey());
                    if (index != -1) {
                        final Object[] values = backingMap.values;
                        values.getClass();
                        contains = ObjectsHelper.equal(values[index], entry.getValue());
                    }
                }
                return contains;
            }
        }
    }
    
    /**
     * Keys use IndexIterator with 0 and entries use IndexIterator with 1. Both are created fresh,
     * so each snapshots the storage's current metadata.
     */
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                final Map delegate = this.backingMap.delegateOrNull();
                Iterator iterator;
                if (delegate != null) {
                    iterator = delegate.keySet().iterator();
                }
                else {
                    iterator = new IndexIterator(this.backingMap, 0);
                }
                return iterator;
            }
            case 0: {
                final Map delegate2 = this.backingMap.delegateOrNull();
                Iterator iterator2;
                if (delegate2 != null) {
                    iterator2 = delegate2.entrySet().iterator();
                }
                else {
                    iterator2 = new IndexIterator(this.backingMap, 1);
                }
                return iterator2;
            }
        }
    }
    
    public final boolean remove(final Object o) {
        switch (this.kind) {
            default: {
                final MapStorage backingMap = this.backingMap;
                final Map delegate = backingMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.keySet().remove(o);
                }
                // Returns true unless removeEntry reports the NOT_FOUND sentinel for an absent
                // key.
                return backingMap.removeEntry(o) != MapStorage.NOT_FOUND;
            }
            case 0: {
                final MapStorage backingMap2 = this.backingMap;
                final Map delegate2 = backingMap2.delegateOrNull();
                if (delegate2 != null) {
                    return delegate2.entrySet().remove(o);
                }
                // An entry is removed only if both its key and its value match. An object that is
                // not a Map.Entry returns false.
                boolean b = o instanceof Map.Entry;
                final boolean b2 = false;
                if (b) {
                    final Map.Entry entry = (Map.Entry)o;
                    b = b2;
                    // When needsAllocArrays is true, the arrays are left untouched and false is
                    // returned.
                    if (!backingMap2.needsAllocArrays()) {
                        // Mask of the form 2^k - 1 taken from the low five bits of metadata. For
                        // example, low bits of 4 give 15. Adding 32 below leaves these five bits
                        // unchanged.
                        final int n = (1 << (backingMap2.metadata & 0x1F)) - 1;
                        final Object key = entry.getKey();
                        final Object value = entry.getValue();
                        final Object table = backingMap2.table;
                        table.getClass();
                        final int[] entries = backingMap2.entries;
                        entries.getClass();
                        final Object[] keys = backingMap2.keys;
                        keys.getClass();
                        final Object[] values = backingMap2.values;
                        values.getClass();
                        // Returns the array index of the removed pair, or -1 when no entry with
                        // this key and value exists.
                        final int removedIndex = HashTables.remove(key, value, n, table, entries, keys, values);
                        if (removedIndex == -1) {
                            return false;
                        }
                        // The removed slot is filled by the last entry so indices stay packed in 0
                        // to count-1. Then count shrinks and metadata rises by 32, which makes any
                        // other live HashIterator throw on its next call.
                        backingMap2.moveLastEntry(removedIndex, n);
                        --backingMap2.count;
                        backingMap2.metadata += 32;
                        b = true;
                    }
                }
                return b;
            }
        }
    }
    
    /**
     * Both kinds report the entry count, because the view has exactly one element per mapping.
     */
    public final int size() {
        switch (this.kind) {
            default: {
                return this.backingMap.size();
            }
            case 0: {
                return this.backingMap.size();
            }
        }
    }
}
