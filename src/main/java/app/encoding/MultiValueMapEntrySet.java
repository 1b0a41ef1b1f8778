/*
 * Presents a multi-value map view as a set of key and value entries, passing size, emptiness,
 * clearing and iteration to the owning view. Membership is read from the view's map entry set.
 * Removing an entry drops that key's whole value collection and lowers the owning map's totalSize
 * by the collection's size. Bulk removal and retention first try the generic set helpers, then
 * fall back to per-element loops when those throw UnsupportedOperationException.
 */
package app.encoding;

import collect.SetHelpers;
import common.ObjectChecks;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiValueMapEntrySet extends AbstractSetBase {
    public final MultiValueMapView multiMap;

    public MultiValueMapEntrySet(MultiValueMapView view) {
        this.multiMap = view;
    }

    public final void clearOwner() {
        this.multiMap.clear();
    }

    @Override
    public final void clear() {
        clearOwner();
    }

    @Override
    public final boolean contains(Object obj) {
        MultiValueMapView view = this.multiMap;
        Map map = view.map;
        Set entrySet = map.entrySet();
        // getClass() throws NullPointerException right away if the map hands back a null entry
        // set.
        entrySet.getClass();
        // An argument of the wrong type, or a null the entry set rejects, is reported as absent
        // instead of throwing.
        try {
            return entrySet.contains(obj);
        } catch (ClassCastException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    public final boolean isEmptyOwner() {
        return this.multiMap.isEmpty();
    }

    public final boolean removeAllEntries(Collection collection) {
        // getClass() throws NullPointerException on a null argument before any work starts.
        collection.getClass();
        try {
            return SetHelpers.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException ignored) {
            // The fallback removes elements one at a time and returns true if any single removal
            // changed the set.
            Iterator it = collection.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                changed |= remove(it.next());
            }
            return changed;
        }
    }

    public final boolean retainAllEntries(Collection collection) {
        // getClass() makes a null argument throw NullPointerException before the retain attempt.
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException ignored) {
            // The fallback sizes a HashSet of keys so it can hold the argument without rehashing.
            // Below 3 the size is checked non-negative and increased by one. Below 2^30 it is
            // size/0.75 rounded up, so 10 becomes 14. Anything larger is capped at
            // Integer.MAX_VALUE.
            int size = collection.size();
            if (size < 3) {
                ObjectChecks.checkNonNegative("expectedSize", size);
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75d);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            // Only arguments that are present entries add their key. The key set view then keeps
            // exactly those keys, each with its full value collection.
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return ((AbstractSetBase) this.multiMap.multimap.keySetView()).retainAll(hashSet);
        }
    }

    public final int sizeOwner() {
        return this.multiMap.size();
    }

    @Override
    public final boolean isEmpty() {
        return isEmptyOwner();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.multiMap);
    }

    @Override
    public final boolean remove(Object obj) {
        // An entry that is not present returns false without touching the map.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        MultiValueMapView view = this.multiMap;
        MultiValueMap multiValueMap = view.multimap;
        Object key = entry.getKey();
        Object removed = null;
        try {
            // Removal goes by key, so every value stored under that key leaves the map, not only
            // the value named in the entry.
            removed = multiValueMap.backingMap.remove(key);
        } catch (ClassCastException ignored) {
            // a key the map cannot hold counts as absent
        } catch (NullPointerException ignored) {
            // a key the map cannot hold counts as absent
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            // The collection's size is read before clearing so totalSize can drop by the right
            // amount; a key holding 3 values lowers it by 3.
            int size = collection.size();
            collection.clear();
            multiValueMap.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return removeAllEntries(collection);
    }

    @Override
    public final int size() {
        return sizeOwner();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return retainAllEntries(collection);
    }
}
