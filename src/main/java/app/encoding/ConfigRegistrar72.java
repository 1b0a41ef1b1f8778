package app.encoding;

/**
 * Encoder whose static block builds four ProtoMapping entries, tags 1 to 4, all with
 * Encoding.DEFAULT, for ConfigAnnotation.
 */
public final class ConfigRegistrar72 implements encoders.ObjectEncoder {

    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final ConfigRegistrar72 INSTANCE = new ConfigRegistrar72();

    static {
        // Each tag is built the same way. Tags stay consecutive from 1 and must not repeat.
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        Encoding DEFAULT = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls, new ProtoMapping(1, DEFAULT)));
        Class<ConfigAnnotation> cls2 = ConfigAnnotation.class;
        Encoding DEFAULT2 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls2, new ProtoMapping(2, DEFAULT2)));
        Class<ConfigAnnotation> cls3 = ConfigAnnotation.class;
        Encoding DEFAULT3 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls3, new ProtoMapping(3, DEFAULT3)));
        Class<ConfigAnnotation> cls4 = ConfigAnnotation.class;
        Encoding DEFAULT4 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(cls4, new ProtoMapping(4, DEFAULT4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
