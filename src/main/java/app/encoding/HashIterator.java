/*
 * Fail-fast index iterator over one of two map storages: MapStorage (kind 0) or CompactMap (kind
 * 1), whose live entries sit at indices 0 to count-1. Subclasses turn an index into the returned
 * object through storageOutput or compactMapOutput. next and remove compare the map's metadata
 * with expectedModCount to detect outside changes. remove adds 32 to its own copy first, matching
 * the step by which a removal advances metadata, as the entry-set removal in MapView does.
 */
package app.encoding;

import app.checks.Checks;
import app.collections.CompactMap;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
    /**
     * Selects the storage type for every switch below: 0 for MapStorage, 1 for CompactMap.
     */
    public int kind;
    public final AbstractMap backingMap;
    /**
     * Snapshot of the map's metadata. Any change by someone other than this iterator makes next
     * and remove throw ConcurrentModificationException.
     */
    public int expectedModCount;
    /**
     * Index of the next entry, or -1 once exhausted. The constructors start it at -1 when the map
     * is empty.
     */
    public int nextIndex;
    /**
     * Index last handed out by next. It is -1 before the first next and again after remove, which
     * is what forbids two removes in a row.
     */
    public int lastReturned;

    /**
     * Builds an iterator over a MapStorage. It must be created after any pending changes, because
     * it snapshots metadata here.
     */
    public HashIterator(final MapStorage map) {
        this.kind = 0;
        this.backingMap = map;
        this.expectedModCount = map.metadata;
        int nextIndex;
        if (map.isEmpty()) {
            nextIndex = -1;
        }
        else {
            nextIndex = 0;
        }
        this.nextIndex = nextIndex;
        this.lastReturned = -1;
    }
    
    /**
     * Builds an iterator over a CompactMap, with the same starting state as the MapStorage form.
     */
    public HashIterator(final CompactMap backingMap) {
        this.kind = 1;
        this.backingMap = backingMap;
        this.expectedModCount = backingMap.metadata;
        int nextIndex;
        if (backingMap.isEmpty()) {
            nextIndex = -1;
        }
        else {
            nextIndex = 0;
        }
        this.nextIndex = nextIndex;
        this.lastReturned = -1;
    }

    public HashIterator(final CompactMap backingMap, final int i) {
        this(backingMap);
    }

    /**
     * Maps a CompactMap index to the value this iterator yields, such as a key, a value or an
     * entry.
     */
    public abstract Object compactMapOutput(final int index);

    /**
     * Maps a MapStorage index to the value this iterator yields.
     */
    public abstract Object storageOutput(final int index);

    /**
     * True while nextIndex is non-negative. It does not check for modification; only next and
     * remove do.
     */
    public final boolean hasNext() {
        switch (this.kind) {
            default: {
                boolean b = false;
                if (this.nextIndex >= 0) {
                    b = true;
                }
                return b;
            }
            case 0: {
                boolean b2 = false;
                if (this.nextIndex >= 0) {
                    b2 = true;
                }
                return b2;
            }
        }
    }
    
    /**
     * The modification check runs before the availability check, so a map changed from outside
     * throws ConcurrentModificationException even when the iterator is exhausted.
     */
    public final Object next() {
        switch (this.kind) {
            default: {
                if (((CompactMap)this.backingMap).metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                final int nextIndex = this.nextIndex;
                this.lastReturned = nextIndex;
                final Object c = this.compactMapOutput(nextIndex);
                final int nextIndex2 = this.nextIndex + 1;
                int nextIndex3;
                // Example: with count 3, returning index 2 gives 3 >= 3, so nextIndex becomes -1
                // and hasNext turns false.
                if (nextIndex2 >= ((CompactMap)this.backingMap).count) {
                    nextIndex3 = -1;
                }
                else {
                    nextIndex3 = nextIndex2;
                }
                this.nextIndex = nextIndex3;
                return c;
            }
            case 0: {
                if (((MapStorage)this.backingMap).metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                final int nextIndex4 = this.nextIndex;
                this.lastReturned = nextIndex4;
                final Object c2 = this.storageOutput(nextIndex4);
                final int nextIndex5 = this.nextIndex + 1;
                int nextIndex6;
                if (nextIndex5 >= ((MapStorage)this.backingMap).count) {
                    nextIndex6 = -1;
                }
                else {
                    nextIndex6 = nextIndex5;
                }
                this.nextIndex = nextIndex6;
                return c2;
            }
        }
    }
    
    /**
     * Both kinds reject a remove that has no preceding next. The CompactMap kind throws
     * IllegalStateException directly; the MapStorage kind goes through Checks.checkState with the
     * same message.
     */
    public final void remove() {
        switch (this.kind) {
            default: {
                if (((CompactMap)this.backingMap).metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (this.lastReturned < 0) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                this.expectedModCount += 32;
                final CompactMap backingMap = (CompactMap)this.backingMap;
                backingMap.remove(backingMap.keyAt(this.lastReturned));
                // After next, nextIndex is either lastReturned + 1 or -1. Decrementing it either
                // makes the next call read index lastReturned again, which after the removal holds
                // whatever entry the map placed there, or leaves it negative, for example -2, so
                // iteration stays finished.
                --this.nextIndex;
                this.lastReturned = -1;
                break;
            }
            case 0: {
                if (((MapStorage)this.backingMap).metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                Checks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                this.expectedModCount += 32;
                final MapStorage backingMap2 = (MapStorage)this.backingMap;
                final int lastReturned = this.lastReturned;
                final Object[] keys = backingMap2.keys;
                keys.getClass();
                backingMap2.remove(keys[lastReturned]);
                // Same index step as the CompactMap branch: the freed slot is read again unless
                // iteration had already ended.
                --this.nextIndex;
                this.lastReturned = -1;
                break;
            }
        }
    }
}
