package collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Set equality, hash and bulk removal written against the Set interface alone. */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static boolean equalsImpl(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set other = (Set) obj;
        try {
            // With no duplicates in a set, equal size plus one-way inclusion means both sets hold
            // the same elements.
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            // a set that cannot hold the other's elements is not equal to it
            return false;
        }
    }

    public static int hashCodeImpl(Set set) {
        int hash = 0;
        for (Object element : set) {
            // Null counts as 0 and addition ignores order: hashes 3 and 5 give 8 either way, and
            // the sum wraps on overflow.
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }

    // Walks the smaller side; the set's iterator removes when the collection is a larger set.
    public static boolean removeAllImpl(Set set, Collection collection) {
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                // |= keeps changed true once any removal succeeds.
                changed |= set.remove(element);
            }
        }
        return changed;
    }
}
