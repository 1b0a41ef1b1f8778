package app.encoding;

/** Used for a value whose class has no encoder: it refuses the value. */
public class FallbackEncoder implements encoders.ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, Object context) {
        // Fails for every value and names its class; a null obj throws NullPointerException
        // instead.
        throw new encoders.EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
