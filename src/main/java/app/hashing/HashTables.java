package app.hashing;

import common.ObjectChecks;

/**
 * Bucket chains of the compact hash map: table[bucket] and entries[i] hold 1 + the index of the
 * next entry in the chain, 0 ending it.
 */
public final class HashTables {
    private HashTables() {
    }

    public static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        // Folds the high bits in, since only the bits under the mask pick the bucket.
        return h ^ (h >>> 16);
    }

    /**
     * Unlinks the entry holding key (and value, unless values is null) and returns its index, or
     * -1. The arrays themselves are left for the caller to compact.
     */
    public static int remove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int[] buckets = (int[]) table;
        // The bucket index is hash & mask, so mask + 1 must not exceed the table's length.
        int bucket = hash(key) & mask;
        // Stays -1 while the match is the chain head.
        int prev = -1;
        // Links are 1-based; e.g. buckets[bucket] == 3 means entry 2 heads the chain.
        for (int next = buckets[bucket]; next != 0; next = entries[next - 1]) {
            int i = next - 1;
            if (ObjectChecks.equal(key, keys[i]) && (values == null || ObjectChecks.equal(value, values[i]))) {
                // The head is unlinked from the bucket; any other entry is unlinked from its
                // predecessor's link.
                if (prev == -1) {
                    buckets[bucket] = entries[i];
                } else {
                    entries[prev] = entries[i];
                }
                return i;
            }
            prev = i;
        }
        return -1;
    }
}
