package app.encoding;

import java.util.AbstractSet;

/** Base of the multimap's set views. */
public abstract class AbstractSetBase extends AbstractSet {
}
