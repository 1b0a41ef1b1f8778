package app.encoding;

/** Used for a value whose class has no encoder: it refuses the value. */
public class FallbackEncoder implements l4.d_2 {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void a(Object obj, Object context) {
        throw new l4.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
