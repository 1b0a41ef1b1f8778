package app.encoding;

/**
 * Holds one shared static converter and has no other members.
 */
public abstract class DefaultEncoderHolder implements m4.a_2 {

    public static final n4.a_2 DEFAULT_CONVERTER = new n4.a_2(2);
}
