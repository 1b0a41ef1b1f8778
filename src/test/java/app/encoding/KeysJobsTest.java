package app.encoding;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import tuples.Quintuple;

public class KeysJobsTest {
    @Test
    public void compositeKeyUsesAllFiveFields() {
        ErrorCode code = new ErrorCode();
        KeyOptions options = new KeyOptions();
        CompositeKey key = new CompositeKey(new Quintuple(code, true, options, new FixedList(1, 2), null));
        CompositeKey same = new CompositeKey(new Quintuple(code, true, options, new FixedList(1, 2), null));
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new CompositeKey(new Quintuple(code, false, options, new FixedList(1, 2), null)));
        assertNotEquals(key, new CompositeKey(new Quintuple(code, true, options, new FixedList(2, 1), null)));
    }

    @Test
    public void pairKeyUsesClientAndSequence() {
        ClientHolder holder = new ClientHolder(null);
        holder.client = new ClientInfo();
        holder.sequenceNumber = 7;
        PairKey key = new PairKey(holder);
        assertEquals(key, new PairKey(holder));
        assertEquals(key.hashCode(), new PairKey(holder).hashCode());
        // key keeps the values it was built with, so changing the holder afterwards no longer
        // matches it.
        holder.sequenceNumber = 8;
        assertNotEquals(key, new PairKey(holder));
    }

    @Test
    public void setViewEqualsAnySetWithTheSameElements() {
        // A null element is allowed. Equality follows the Set contract in both directions, so a
        // List with the same elements is not equal.
        final List items = Arrays.asList("a", "b", null);
        AbstractSetView view = new AbstractSetView() {
            @Override
            public Iterator iterator() {
                return items.iterator();
            }

            @Override
            public int size() {
                return items.size();
            }
        };
        Set same = new HashSet(items);
        assertEquals(view, same);
        assertEquals(same, view);
        assertEquals(same.hashCode(), view.hashCode());
        assertNotEquals(view, new HashSet(Arrays.asList("a", "b")));
        assertNotEquals(view, items);
    }
}
