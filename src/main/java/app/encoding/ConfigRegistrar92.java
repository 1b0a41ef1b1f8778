package app.encoding;

/**
 * Encoder whose static block builds three ProtoMapping entries, tags 1 to 3, all with
 * Encoding.DEFAULT.
 */
public final class ConfigRegistrar92 implements l4.d_2 {

    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final ConfigRegistrar92 INSTANCE = new ConfigRegistrar92();

    static {
        // Tags stay consecutive from 1 and must not repeat.
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls, new ProtoMapping(1, DEFAULT)));
        Class<ConfigAnnotation> cls2 = ConfigAnnotation.class;
        Encoding DEFAULT2 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls2, new ProtoMapping(2, DEFAULT2)));
        Class<ConfigAnnotation> cls3 = ConfigAnnotation.class;
        Encoding DEFAULT3 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls3, new ProtoMapping(3, DEFAULT3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        androidx.camera.core.impl.o_2.B(obj);
        l4.e_2 objectEncoderContext = (l4.e_2) obj2;

        throw null;
    }
}
