/*
 * Lists the encodings a ProtoMapping can name. The ConfigRegistrar classes here use only DEFAULT.
 */
package app.encoding;

public enum Encoding {
    DEFAULT,
    SIGNED,
    FIXED,
}
