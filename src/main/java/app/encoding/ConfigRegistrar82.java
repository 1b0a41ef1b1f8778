/*
 * Singleton ObjectEncoder. Its class initialization registers five ConfigAnnotation property sets
 * with config.ConfigRegistry, for ProtoMapping tags 1 to 5, each using Encoding.DEFAULT.
 */
package app.encoding;

public final class ConfigRegistrar82 implements encoders.ObjectEncoder {

    public static final ConfigRegistrar82 INSTANCE = new ConfigRegistrar82();

    static {
        // Runs once, in tag order, the first time the class is initialized, for example on the
        // first access to INSTANCE. An exception in any call aborts initialization, and the later
        // tags stay unregistered.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(4, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(5, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        // A non-null obj2 that is not an encoders.ObjectEncoderContext raises ClassCastException
        // at this cast.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
