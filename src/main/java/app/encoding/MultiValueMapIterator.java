/*
 * Walks every key and value pair of a MultiValueMap. It iterates the backing map's entries and,
 * inside each one, that key's value collection, yielding one KeyValueEntry per value. It starts
 * with an empty inner iterator, so the first next call loads the first key. Removal updates the
 * backing map and the owner's totalSize together.
 */
package app.encoding;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultiValueMapIterator implements Iterator {
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentValues;
    public Iterator innerIterator;
    public final MultiValueMap owner;

    public MultiValueMapIterator(MultiValueMap multiValueMap) {
        this.owner = multiValueMap;
        this.entryIterator = multiValueMap.backingMap.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    public final boolean hasNextEntry() {
        // More pairs exist while either the current key's values or further keys remain.
        return this.entryIterator.hasNext() || this.innerIterator.hasNext();
    }

    public final Object nextEntry() {
        // A new key's collection is loaded only after the current one is used up, and the inner
        // next then returns its first value.
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentValues = collection;
            this.innerIterator = collection.iterator();
        }
        return new KeyValueEntry(this.currentKey, this.innerIterator.next());
    }

    public final void removeEntry() {
        // Removes the value last returned. As with any Iterator, next must be called first,
        // because removal goes through the inner iterator.
        this.innerIterator.remove();
        Collection collection = this.currentValues;
        collection.getClass();
        // A key left with no values is dropped from the backing map, so no empty collection stays
        // behind.
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        MultiValueMap multiValueMap = this.owner;
        // Each removal lowers totalSize by exactly one, keeping it equal to the number of stored
        // values.
        multiValueMap.totalSize--;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return hasNextEntry();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextEntry();
    }

    @Override // java.util.Iterator
    public final void remove() {
        removeEntry();
    }
}
