package app.encoding;

/** Owner of a Config. */
public interface Owner {
}
