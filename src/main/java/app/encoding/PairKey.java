/*
 * Builds an immutable key from a ClientHolder's client and sequence number, with equality and
 * hashing over both fields.
 */
package app.encoding;

import common.ObjectChecks;
import java.util.Arrays;

public final class PairKey {
    public final ClientInfo first;
    public final Integer second;

    /**
     * Both holder fields are cast, so a holder carrying other types fails here with
     * ClassCastException.
     */
    public PairKey(ClientHolder holder) {
        this.first = (ClientInfo) holder.client;
        this.second = (Integer) holder.sequenceNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey other = (PairKey) obj;
        return ObjectChecks.equal(this.first, other.first) && ObjectChecks.equal(this.second, other.second) && ObjectChecks.equal(null, null) && ObjectChecks.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash lists the same fields in the same order as equals, so equal keys hash alike.
        return Arrays.hashCode(new Object[]{this.first, this.second, null, null});
    }
}
