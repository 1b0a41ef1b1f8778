/*
 * Holds a head, tail, name and kind. toString switches on kind and can format a chain of
 * ClientHolder nodes as name{a, b}.
 */
package app.encoding;

import java.util.Arrays;

public final class LinkedNodeList {

    public Object head;
    public Object tail;
    public Object name;
    public final int kind;

    public LinkedNodeList() {
        // kind is final and the only constructor sets it to 2, so toString takes the default
        // branch.
        kind = 2;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                StringBuilder b = new StringBuilder(32);
                b.append((String) name).append('{');
                // Walks the chain from head's sequenceNumber, using each node's client as the
                // value and its sequenceNumber as the next node, until that is null.
                ClientHolder n = (ClientHolder) ((ClientHolder) head).sequenceNumber;
                String sep = "";
                while (n != null) {
                    final Object o = n.client;
                    b.append(sep);
                    // Example: an int array {1, 2} wrapped as a one-element Object array formats
                    // as "[[1, 2]]", and stripping the outer brackets leaves "[1, 2]".
                    if (o != null && o.getClass().isArray()) {
                        // Strip the surrounding brackets added for the wrapper array.
                        String s = Arrays.deepToString(new Object[]{o});
                        b.append(s, 1, s.length() - 1);
                    } else {
                        b.append(o);
                    }
                    n = (ClientHolder) n.sequenceNumber;
                    sep = ", ";
                }
                return b.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
