package app.encoding;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class MultimapJobsTest {
    private static MultiValueMap filled() {
        MultiValueMap map = new MultiValueMap(new MapStorage()) {
        };
        map.put("a", 1L);
        map.put("a", 2L);
        map.put("b", 3L);
        map.put("c", 4L);
        return map;
    }

    @Test
    public void pairsViewFlattensAndKeepsTotals() {
        MultiValueMap map = filled();
        // Mode 0 flattens the map into one entry per key-value pair, grouped by key.
        MapView2 pairs = new MapView2(map, 0);
        assertEquals(4, pairs.size());
        assertEquals(Arrays.asList(new KeyValueEntry("a", 1L), new KeyValueEntry("a", 2L),
                new KeyValueEntry("b", 3L), new KeyValueEntry("c", 4L)), new ArrayList(pairs));
        assertTrue(pairs.contains(new KeyValueEntry("a", 2L)));
        // Removing a key's only pair removes the key.
        assertTrue(pairs.remove(new KeyValueEntry("c", 4L)));
        assertFalse(map.backingMap.containsKey("c"));
        for (Iterator it = pairs.iterator(); it.hasNext(); ) {
            if (((Map.Entry) it.next()).getKey().equals("b")) {
                it.remove();
            }
        }
        assertEquals(Collections.singleton("a"), map.backingMap.keySet());
        // totalSize counts values, not keys.
        assertEquals(2, map.totalSize);
        pairs.clear();
        assertEquals(0, map.totalSize);
        assertTrue(map.backingMap.isEmpty());
    }

    @Test
    public void entrySetRemovesWholeKeys() {
        MultiValueMap map = filled();
        Set entries = map.entrySet();
        Map.Entry a = (Map.Entry) entries.iterator().next();
        // Entries here are whole keys holding all their values, so removing a drops two values.
        // Removing it again finds nothing.
        assertTrue(entries.remove(a));
        assertFalse(entries.remove(a));
        assertEquals(2, map.totalSize);
        map = filled();
        // a larger set makes removeAll try the iterator, which cannot remove: one by one instead
        Map.Entry a2 = new AbstractMap.SimpleEntry("a", Arrays.asList(1L, 2L));
        Set others = new HashSet(Arrays.asList(a2, "x", "y", "z", "w"));
        assertTrue(map.entrySet().removeAll(others));
        assertEquals(2, map.totalSize);
        map = filled();
        Map.Entry b = new AbstractMap.SimpleEntry("b", Arrays.asList(3L));
        // retainAll ignores elements that are not entries and keeps only the matching key.
        assertTrue(map.entrySet().retainAll(Arrays.asList(b, "x")));
        assertEquals(Collections.singleton("b"), map.backingMap.keySet());
        assertEquals(1, map.totalSize);
    }
}
