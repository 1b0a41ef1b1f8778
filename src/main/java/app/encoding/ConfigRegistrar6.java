/*
 * Singleton ObjectEncoder. Its static initializer registers four ConfigAnnotation property sets in
 * config.ConfigRegistry, for ProtoMapping tags 1 to 4, each with Encoding.DEFAULT.
 */
package app.encoding;

public final class ConfigRegistrar6 implements encoders.ObjectEncoder {

    public static final ConfigRegistrar6 INSTANCE = new ConfigRegistrar6();

    static {
        // Runs once, in tag order, when the class is first initialized. An exception in any call
        // aborts initialization before the remaining tags are registered.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(4, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        // A non-null obj2 that is not an encoders.ObjectEncoderContext raises ClassCastException
        // here.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
