package app.encoding;

import app.hashing.HashTables;
import common.ObjectChecks;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Compact hash map: entries live densely in keys/values over indices 0 to count-1, chained into
 * buckets through table and entries (see HashTables).
 */
public class MapStorage extends AbstractMap {
    /**
     * A sentinel distinct from any stored value, null included, that marks an absent key.
     */
    public static final Object NOT_FOUND = new Object();
    public int[] table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int count;
    // Low 5 bits: log2 of the table size; above them a modification count that rises by 32.
    public int metadata;

    public final boolean needsAllocArrays() {
        return table == null;
    }

    // No caller switches the storage to a delegate map, so the arrays always hold the entries.
    public final Map delegateOrNull() {
        return null;
    }

    public final Map getDelegate() {
        return delegateOrNull();
    }

    public final Map getMap() {
        return delegateOrNull();
    }

    public final int indexOf(Object key) {
        if (needsAllocArrays()) {
            return -1;
        }
        // The table size is a power of two, so masking picks the bucket: size 8 gives mask 7.
        int mask = (1 << (metadata & 0x1F)) - 1;
        // Links are 1-based so that 0 ends a chain; the slot index is the link minus 1.
        for (int next = table[HashTables.hash(key) & mask]; next != 0; next = entries[next - 1]) {
            if (ObjectChecks.equal(key, keys[next - 1])) {
                return next - 1;
            }
        }
        return -1;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        // An existing key keeps its slot; only the value changes and metadata stays as it is.
        if (index != -1) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // Grows when count reaches the table length, through sizes 4, 8 and 16, so the load never
        // exceeds one.
        if (needsAllocArrays() || count == table.length) {
            resize(needsAllocArrays() ? 4 : 2 * table.length);
        }
        int bucket = HashTables.hash(key) & (table.length - 1);
        // The new entry becomes the chain head and links to the former head.
        entries[count] = table[bucket];
        table[bucket] = count + 1;
        keys[count] = key;
        values[count] = value;
        count++;
        metadata += 32;
        return null;
    }

    // Rebuilds the chains for a table of size (a power of two); the dense arrays keep their order.
    private void resize(int size) {
        // copyOf keeps the dense order, and the chains are rebuilt because the mask changes with
        // the size.
        keys = keys == null ? new Object[size] : Arrays.copyOf(keys, size);
        values = values == null ? new Object[size] : Arrays.copyOf(values, size);
        entries = new int[size];
        table = new int[size];
        for (int i = 0; i < count; i++) {
            int bucket = HashTables.hash(keys[i]) & (size - 1);
            entries[i] = table[bucket];
            table[bucket] = i + 1;
        }
        // Keeps the modification count and replaces the low bits: size 8 stores 3.
        metadata = (metadata & ~0x1F) | Integer.numberOfTrailingZeros(size);
    }

    public final Object removeEntry(Object key) {
        if (needsAllocArrays()) {
            return NOT_FOUND;
        }
        int mask = (1 << (metadata & 0x1F)) - 1;
        int index = HashTables.remove(key, null, mask, table, entries, keys, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object old = values[index];
        // Filling the hole keeps entries dense, and count drops only afterwards because
        // moveLastEntry reads it.
        moveLastEntry(index, mask);
        count--;
        metadata += 32;
        return old;
    }

    // Moves the entry at count-1 into the freed slot dst and repoints the link that led to it.
    public final void moveLastEntry(int dst, int mask) {
        int src = count - 1;
        // When the removed entry was the last one, only its slot is cleared.
        if (dst < src) {
            keys[dst] = keys[src];
            values[dst] = values[src];
            entries[dst] = entries[src];
            int bucket = HashTables.hash(keys[dst]) & mask;
            if (table[bucket] == src + 1) {
                table[bucket] = dst + 1;
            } else {
                int i = table[bucket] - 1;
                // Walks the bucket's chain to the link that pointed at src, which must be in this
                // bucket.
                while (entries[i] != src + 1) {
                    i = entries[i] - 1;
                }
                entries[i] = dst + 1;
            }
        }
        // Clearing the vacated slot drops the references to the moved key and value.
        keys[src] = null;
        values[src] = null;
        entries[src] = 0;
    }

    @Override
    public Object remove(Object key) {
        Object old = removeEntry(key);
        // remove cannot tell a null value from an absent key; removeEntry can.
        return old == NOT_FOUND ? null : old;
    }

    @Override
    public void clear() {
        if (needsAllocArrays()) {
            return;
        }
        metadata += 32;
        // entries is left as it is because put overwrites each slot before linking it.
        Arrays.fill(table, 0);
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        count = 0;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Set entrySet() {
        return new MapView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, 1);
    }

    @Override
    public Collection values() {
        return new MapView2(this, 1);
    }
}
