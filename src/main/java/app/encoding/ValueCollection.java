package app.encoding;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * One key's values in a multimap. A removal lowers totalSize and drops the key once it has no
 * values, so no key maps to an empty collection.
 */
public final class ValueCollection extends AbstractCollection {
    public final MultiValueMap owner;
    public final Object key;
    public final Collection values;

    public ValueCollection(MultiValueMap owner, Object key, Collection values) {
        this.owner = owner;
        this.key = key;
        this.values = values;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Iterator iterator() {
        // Read-only, so every removal passes through remove and keeps totalSize.
        return Collections.unmodifiableCollection(values).iterator();
    }

    @Override
    public boolean remove(Object obj) {
        // Removes one occurrence; nothing changes when the value is absent.
        if (!values.remove(obj)) {
            return false;
        }
        // Keeps the owner's total in step with every successful removal.
        owner.totalSize--;
        if (values.isEmpty()) {
            // Dropped here so the owner never keeps a key with an empty collection.
            owner.backingMap.remove(key);
        }
        return true;
    }
}
