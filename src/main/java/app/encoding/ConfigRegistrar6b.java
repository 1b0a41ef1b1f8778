package app.encoding;

/**
 * Encoder whose static block builds two ProtoMapping entries, tags 1 and 2, with Encoding.DEFAULT.
 */
public final class ConfigRegistrar6b implements l4.d_2 {

    /**
     * Created before the static block runs, in textual order.
     */
    public static final ConfigRegistrar6b INSTANCE = new ConfigRegistrar6b();

    static {
        // Tags stay consecutive from 1.
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls, new ProtoMapping(1, DEFAULT)));
        Class<ConfigAnnotation> cls2 = ConfigAnnotation.class;
        Encoding DEFAULT2 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls2, new ProtoMapping(2, DEFAULT2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        androidx.camera.core.impl.o_2.B(obj);
        l4.e_2 objectEncoderContext = (l4.e_2) obj2;

        throw null;
    }
}
