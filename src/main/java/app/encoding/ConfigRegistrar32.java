package app.encoding;

/**
 * Encoder whose static block builds three ProtoMapping entries, tags 1 to 3, all with
 * Encoding.DEFAULT.
 */
public final class ConfigRegistrar32 implements l4.d_2 {

    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final ConfigRegistrar32 INSTANCE = new ConfigRegistrar32();

    static {
        // Tags stay consecutive from 1 and must not repeat.
        Class ANNOTATION_TYPE = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(ANNOTATION_TYPE, new ProtoMapping(1, DEFAULT)));
        Class ANNOTATION_TYPE2 = ConfigAnnotation.class;
        Encoding DEFAULT2 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(ANNOTATION_TYPE2, new ProtoMapping(2, DEFAULT2)));
        Class ANNOTATION_TYPE3 = ConfigAnnotation.class;
        Encoding DEFAULT3 = Encoding.DEFAULT;
        t1.a_2.i(t1.a_2.c(ANNOTATION_TYPE3, new ProtoMapping(3, DEFAULT3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        androidx.camera.core.impl.o_2.B(obj);
        l4.e_2 objectEncoderContext = (l4.e_2) obj2;

        throw null;
    }
}
