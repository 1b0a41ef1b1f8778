/*
 * Collection view over a backing source, with one class serving several source types. The kind
 * field picks how every method casts and reaches the source. Kind 0 is a multi-value source whose
 * membership and removal work on key/value entries. Kind 1 is a MapStorage, kind 2 is a plain Map
 * whose values form the view, and any other kind is a CollectionStorage. Writes go through to the
 * source. For kind 2, removals first try AbstractCollection's iterator path and fall back to
 * deleting keys through the map when that iterator rejects removal.
 */
package app.encoding;

import androidx.datastore.preferences.protobuf.EntryValueIterator;
import app.objects.ObjectsHelper;
import app.storage.CollectionStorage;
import app.storage.StorageIterator;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapView2 extends AbstractCollection {
    /**
     * Fixed at construction, it selects the cast and branch in every method: 0 is a multi-value
     * source, 1 a MapStorage, 2 a Map, and any other value a CollectionStorage.
     */
    public final int kind;
    public final Object source;

    /**
     * The single-argument form always makes a kind 2 view of the map's values.
     */
    public MapView2(Map map) {
        this.kind = 2;
        this.source = map;
    }

    /**
     * The caller picks the kind. The source must match the type that kind's branches cast to, or
     * the first call throws ClassCastException.
     */
    public MapView2(AbstractMap abstractMap, int i) {
        this.kind = i;
        this.source = abstractMap;
    }

    /**
     * Used for kind 0. The source must actually be a MultiValueMap, not just a MultiValueSource,
     * or the cast fails.
     */
    public final void clearSource() {
        ((MultiValueMap) (MultiValueSource) this.source).clearAll();
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        Object obj = this.source;
        // Each branch clears the backing source itself, so the view and the source empty together.
        switch (this.kind) {
            case 0:
                clearSource();
                break;
            case 1:
                ((MapStorage) obj).clear();
                break;
            case 2:
                ((Map) obj).clear();
                break;
            default:
                ((CollectionStorage) obj).clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        // Only kinds 0 and 2 have direct lookups. Other kinds use AbstractCollection.contains, a
        // linear scan of iterator() using equals.
        switch (i) {
            case 0:
                return containsEntry(obj);
            case 2:
                return ((Map) obj2).containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    /**
     * Anything that isn't a Map.Entry gives false. Otherwise the key's value collection is looked
     * up and asked for the value. Example: if the source holds "a" with values [1, 2], then a=2
     * gives true, a=3 gives false, and b=1 gives false when no collection is stored for b.
     */
    public final boolean containsEntry(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            MultiValueSource multiValueSource = (MultiValueSource) this.source;
            Object key = entry.getKey();
            Object value = entry.getValue();
            ValueMap valueMap = (ValueMap) multiValueSource.valueMap();
            ValueCollection valueCollection = valueMap.get(key);
            if (valueCollection != null && valueCollection.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like containsEntry, but removes the value from the key's collection and returns
     * whether that removal changed it. Non-entries and unknown keys give false without touching
     * the source.
     */
    public final boolean removeEntry(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            MultiValueSource multiValueSource = (MultiValueSource) this.source;
            Object key = entry.getKey();
            Object value = entry.getValue();
            ValueMap valueMap = (ValueMap) multiValueSource.valueMap();
            ValueCollection valueCollection = valueMap.get(key);
            if (valueCollection != null && valueCollection.remove(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the stored totalSize counter instead of counting values.
     */
    public final int getSize() {
        MultiValueMap multiValueMap = (MultiValueMap) (MultiValueSource) this.source;
        return multiValueMap.totalSize;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        // For kinds other than 2, AbstractCollection.isEmpty reduces to size() == 0, which is
        // answered by the switch in size().
        return this.kind != 2 ? super.isEmpty() : ((Map) this.source).isEmpty();
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                MultiValueMap multiValueMap = (MultiValueMap) (MultiValueSource) obj;
                // getClass is called only to throw NullPointerException right away if the source
                // is null.
                multiValueMap.getClass();
                return new MultiValueMapIterator(multiValueMap);
            case 1:
                MapStorage mapStorage = (MapStorage) obj;
                Map map = mapStorage.getMap();
                // The storage's map is used when getMap returns one. Otherwise a ValuesIterator
                // walks the storage directly.
                return map != null ? map.values().iterator() : new ValuesIterator(mapStorage, 2);
            case 2:
                Iterator it = ((Map) obj).entrySet().iterator();
                return new EntryValueIterator(it);
            default:
                CollectionStorage collectionStorage = (CollectionStorage) obj;
                Map map2 = collectionStorage.getMap();
                // Same choice as kind 1: the map's values iterator when getMap returns a map, or
                // else a StorageIterator over the storage.
                return map2 != null ? map2.values().iterator() : new StorageIterator(collectionStorage, 2);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // Kind 0 removes an entry, and kinds other than 0 and 2 use AbstractCollection.remove,
        // which removes through iterator().
        int i = this.kind;
        Object obj2 = this.source;
        boolean removed = false;
        switch (i) {
            case 0:
                return removeEntry(obj);
            case 2:
                try {
                    // For kind 2, this scans iterator() and removes through it. If that iterator
                    // throws UnsupportedOperationException, the fallback below deletes by key
                    // instead.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    Map map = (Map) obj2;
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        // The fallback stops after the first match, so only one mapping goes even
                        // when several share the value. Example: in {a=1, b=1}, remove(1) deletes
                        // whichever key the map's entrySet yields first and returns true.
                        if (ObjectsHelper.equal(obj, entry.getValue())) {
                            map.remove(entry.getKey());
                            removed = true;
                            break;
                        }
                    }
                    return removed;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        // Kinds other than 2 go straight to AbstractCollection.removeAll, which iterates and
        // removes through iterator().
        if (this.kind != 2) {
            return super.removeAll(collection);
        }
        // Throws NullPointerException for a null collection before anything is changed.
        collection.getClass();
        try {
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Matching keys are collected first and then removed through keySet, so the map is
            // never changed while its entrySet is being iterated. Example: {a=1, b=2, c=1} with
            // removeAll([1]) removes a and c and returns true, while removeAll([9]) finds nothing
            // and returns false.
            HashSet hashSet = new HashSet();
            Map map = (Map) this.source;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return map.keySet().removeAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        if (this.kind != 2) {
            return super.retainAll(collection);
        }
        // A null collection throws here, before any retain attempt.
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keeps the keys whose values appear in the collection and drops the rest through
            // keySet().retainAll. Example: {a=1, b=2} with retainAll([1]) leaves {a=1} and returns
            // true.
            HashSet hashSet = new HashSet();
            Map map = (Map) this.source;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return map.keySet().retainAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Every kind answers from its source's own count, with kind 0 using the totalSize counter.
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return getSize();
            case 1:
                return ((MapStorage) obj).size();
            case 2:
                return ((Map) obj).size();
            default:
                return ((CollectionStorage) obj).size();
        }
    }
}
