package app.encoding;

import java.util.AbstractCollection;

/** Base of the collections that callers cannot change (AbstractCollection refuses add and remove). */
public abstract class FixedCollection extends AbstractCollection {
}
