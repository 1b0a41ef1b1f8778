package app.encoding;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map from each key of a multimap to its values. Removing a key here removes all its values and
 * keeps totalSize.
 */
public class MultiValueMapView extends AbstractMap {
    public final MultiValueMap multimap;
    public final Map map;

    public MultiValueMapView(MultiValueMap multimap) {
        this.multimap = multimap;
        // Shares the multimap's backing map, so changes show up in both.
        this.map = multimap.backingMap;
    }

    @Override
    public ValueCollection get(Object key) {
        Collection values = (Collection) map.get(key);
        // Wraps the live collection; returns null, not an empty collection, for an absent key.
        return values == null ? null : new ValueCollection(multimap, key, values);
    }

    @Override
    public Set entrySet() {
        return new MultiValueMapEntrySet(this);
    }

    @Override
    public Set keySet() {
        return new AbstractSetBase() {
            @Override
            public int size() {
                return map.size();
            }

            @Override
            public Iterator iterator() {
                final Iterator it = map.entrySet().iterator();
                return new Iterator() {
                    Collection last;

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Object next() {
                        Map.Entry entry = (Map.Entry) it.next();
                        last = (Collection) entry.getValue();
                        return entry.getKey();
                    }

                    @Override
                    public void remove() {
                        // Runs first, so a remove without next throws before the totals change.
                        it.remove();
                        // Subtract before clearing, because clear would make last.size() return 0.
                        multimap.totalSize -= last.size();
                        last.clear();
                    }
                };
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        multimap.clearAll();
    }
}
