package app.encoding;

import java.util.Collections;
import java.util.Iterator;

/** Shared iterator with no elements. */
public final class EmptyIterator {
    /**
     * next throws NoSuchElementException; remove throws IllegalStateException.
     */
    public static final Iterator INSTANCE = Collections.emptyIterator();

    private EmptyIterator() {
    }
}
