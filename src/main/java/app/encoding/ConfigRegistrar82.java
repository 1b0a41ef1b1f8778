package app.encoding;

/**
 * Encoder whose static block builds five ProtoMapping entries, tags 1 to 5, all with
 * Encoding.DEFAULT, for ConfigAnnotation.
 */
public final class ConfigRegistrar82 implements l4.d_2 {

    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final ConfigRegistrar82 INSTANCE = new ConfigRegistrar82();

    static {
        // Each tag is built the same way. Tags stay consecutive from 1 and must not repeat, so a
        // new entry takes tag 6.
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls, new ProtoMapping(1, DEFAULT)));
        Class<ConfigAnnotation> cls2 = ConfigAnnotation.class;
        Encoding DEFAULT2 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls2, new ProtoMapping(2, DEFAULT2)));
        Class<ConfigAnnotation> cls3 = ConfigAnnotation.class;
        Encoding DEFAULT3 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls3, new ProtoMapping(3, DEFAULT3)));
        Class<ConfigAnnotation> cls4 = ConfigAnnotation.class;
        Encoding DEFAULT4 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls4, new ProtoMapping(4, DEFAULT4)));
        Class<ConfigAnnotation> cls5 = ConfigAnnotation.class;
        Encoding DEFAULT5 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(cls5, new ProtoMapping(5, DEFAULT5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        androidx.camera.core.impl.o_2.B(obj);
        l4.e_2 objectEncoderContext = (l4.e_2) obj2;

        throw null;
    }
}
