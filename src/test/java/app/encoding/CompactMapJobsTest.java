package app.encoding;

import static org.junit.Assert.*;

import app.collections.CompactMap;
import app.storage.CollectionStorage;
import java.util.*;
import org.junit.Test;

public class CompactMapJobsTest {
    @Test
    public void mapStorageViewsAreLiveAndFailFast() {
        MapStorage map = new MapStorage();
        for (int i = 0; i < 20; i++) {
            map.put("k" + i, i);
        }
        assertEquals(20, map.size());
        assertEquals(7, map.get("k7"));
        Map.Entry e = (Map.Entry) map.entrySet().iterator().next();
        Object key = e.getKey();
        e.setValue(-1);
        assertEquals(-1, map.get(key));
        map.remove(key);
        // Writing through an entry whose key was removed puts the key back with the new value.
        e.setValue(5);
        assertEquals(5, map.get(key));
        // entry removal needs key and value to match
        assertFalse(map.entrySet().remove(new KeyValueEntry("k3", 4)));
        assertTrue(map.entrySet().remove(new KeyValueEntry("k3", 3)));
        assertFalse(map.containsKey("k3"));
        // Each structural removal adds 32 to metadata, and replacing the value of an existing key
        // leaves it unchanged.
        int stamp = map.metadata;
        map.keySet().remove("k4");
        assertEquals(stamp + 32, map.metadata);
        map.put("k5", 0);
        assertEquals(stamp + 32, map.metadata);
        Iterator it = map.keySet().iterator();
        it.next();
        it.remove();
        try {
            // A second remove with no next in between throws.
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        // A put made after the iterator was created makes its next call throw.
        map.put("new", 1);
        try {
            it.next();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
        for (Iterator v = map.values().iterator(); v.hasNext(); ) {
            if (((Integer) v.next()) % 2 == 0) {
                v.remove();
            }
        }
        assertFalse(map.values().contains(6));
        assertTrue(map.values().contains(7));
        map.clear();
        assertTrue(map.isEmpty());
        assertNull(map.get("k1"));
    }

    @Test
    public void compactMapAndCollectionStorageIterate() {
        CompactMap compact = new CompactMap();
        CollectionStorage storage = new CollectionStorage();
        for (int i = 0; i < 6; i++) {
            compact.put(i, "v" + i);
            storage.put(i, "v" + i);
        }
        Iterator it = compact.keySet().iterator();
        // Key set iterators carry kind 1.
        assertEquals(1, ((HashIterator) it).kind);
        while (it.hasNext()) {
            if ((Integer) it.next() < 3) {
                it.remove();
            }
        }
        assertEquals(new HashSet(Arrays.asList(3, 4, 5)), compact.keySet());
        assertTrue(storage.values().remove("v2"));
        // Removing v2 moves the last value, v5, into its slot, so after a removal the order no
        // longer follows insertion.
        assertEquals(Arrays.asList("v0", "v1", "v5", "v3", "v4"), new ArrayList(storage.values()));
    }

    @Test
    public void valuesViewOverAnyMap() {
        Map map = new HashMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // MapView2 over a plain map is its values view, and removing a value removes the entry
        // holding it.
        MapView2 values = new MapView2(map);
        assertTrue(values.contains(2));
        assertTrue(values.remove(2));
        assertFalse(map.containsKey("b"));
        assertTrue(values.removeAll(Arrays.asList(1)));
        assertEquals(Collections.singletonMap("c", 3), map);
        // a map whose entry iterator cannot remove goes through its key set instead
        Map fixed = new HashMap() {
            @Override
            public Set entrySet() {
                return Collections.unmodifiableSet(super.entrySet());
            }
        };
        fixed.put("a", 1);
        fixed.put("b", 2);
        fixed.put("c", 1);
        assertTrue(new MapView2(fixed).remove(2));
        // Retaining only 2 drops both entries whose value is 1, which leaves the map empty.
        assertTrue(new MapView2(fixed).retainAll(Arrays.asList(2)));
        assertTrue(fixed.isEmpty());
    }
}
