/*
 * Builds an immutable five-field key from a Quintuple and defines equality and hashing over those
 * fields, so instances can serve as map or set keys.
 */
package app.encoding;

import common.ObjectChecks;
import java.util.Arrays;
import tuples.Quintuple;

public final class CompositeKey {
    public final ErrorCode first;
    public final Boolean second;
    public final KeyOptions third;
    public final FixedList fourth;
    public final FixedList fifth;

    /**
     * Each tuple slot is cast to its field's type, so a slot holding any other type fails here
     * with ClassCastException rather than later.
     */
    public CompositeKey(Quintuple tuple) {
        this.first = (ErrorCode) tuple.first;
        this.second = (Boolean) tuple.second;
        this.third = (KeyOptions) tuple.third;
        this.fourth = (FixedList) tuple.fourth;
        this.fifth = (FixedList) tuple.fifth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        return ObjectChecks.equal(this.first, other.first) && ObjectChecks.equal(null, null) && ObjectChecks.equal(this.second, other.second) && ObjectChecks.equal(null, null) && ObjectChecks.equal(this.third, other.third) && ObjectChecks.equal(this.fourth, other.fourth) && ObjectChecks.equal(this.fifth, other.fifth);
    }

    @Override
    public final int hashCode() {
        // The hash array lists the same fields in the same order as equals, so equal keys hash
        // alike; change both together or lookups break.
        return Arrays.hashCode(new Object[]{this.first, null, this.second, null, this.third, this.fourth, this.fifth});
    }
}
