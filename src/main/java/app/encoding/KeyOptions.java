package app.encoding;

/** Value that a key only holds; compared by identity. */
public final class KeyOptions {
}
