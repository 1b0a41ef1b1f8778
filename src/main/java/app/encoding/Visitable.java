package app.encoding;

/** Target of an AbstractVisitorA. */
public interface Visitable {
}
