package app.encoding;

/**
 * Encoder whose static block builds three ProtoMapping entries, tags 1 to 3, all with
 * Encoding.DEFAULT.
 */
public final class ConfigRegistrar92 implements encoders.ObjectEncoder {

    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final ConfigRegistrar92 INSTANCE = new ConfigRegistrar92();

    static {
        // Tags stay consecutive from 1 and must not repeat.
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls, new ProtoMapping(1, DEFAULT)));
        Class<ConfigAnnotation> cls2 = ConfigAnnotation.class;
        Encoding DEFAULT2 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls2, new ProtoMapping(2, DEFAULT2)));
        Class<ConfigAnnotation> cls3 = ConfigAnnotation.class;
        Encoding DEFAULT3 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls3, new ProtoMapping(3, DEFAULT3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
