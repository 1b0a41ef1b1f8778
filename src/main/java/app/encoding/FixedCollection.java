package app.encoding;

import java.util.AbstractCollection;

/** Base of the collections that callers cannot add to (AbstractCollection refuses add). */
public abstract class FixedCollection extends AbstractCollection {
}
