/*
 * Gives a fixed collection that is also a Set its equality and hashing by handing both to shared
 * set helpers. The identity check comes first and skips the full comparison when an object is
 * compared with itself.
 */
package app.encoding;

import collect.SetHelpers;
import java.util.Set;

public abstract class AbstractSetView extends FixedCollection implements Set {
    public transient FixedList entrySetView;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return SetHelpers.equalsImpl(this, obj);
    }

    @Override
    public final int hashCode() {
        return SetHelpers.hashCodeImpl(this);
    }
}
