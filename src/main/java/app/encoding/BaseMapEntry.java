package app.encoding;

/** The entry base under the name the immutable entry uses. */
public abstract class BaseMapEntry extends AbstractMapEntry {
}
