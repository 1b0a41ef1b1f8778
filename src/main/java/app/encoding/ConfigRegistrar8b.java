package app.encoding;

/**
 * Encoder whose static block builds a single ProtoMapping entry, tag 1, with Encoding.DEFAULT.
 */
public final class ConfigRegistrar8b implements l4.d_2 {

    /**
     * Created before the static block runs, in textual order.
     */
    public static final ConfigRegistrar8b INSTANCE = new ConfigRegistrar8b();

    static {
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls, new ProtoMapping(1, DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        androidx.camera.core.impl.o_2.B(obj);
        l4.e_2 objectEncoderContext = (l4.e_2) obj2;

        throw null;
    }
}
