/*
 * Singleton ObjectEncoder. Its class initialization registers three ConfigAnnotation property sets
 * with config.ConfigRegistry, for ProtoMapping tags 1, 2 and 3, all with Encoding.DEFAULT.
 */
package app.encoding;

public final class ConfigRegistrar92 implements encoders.ObjectEncoder {

    public static final ConfigRegistrar92 INSTANCE = new ConfigRegistrar92();

    static {
        // Runs once, when the class is first initialized, for example on the first use of
        // INSTANCE.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        // obj2 must be an encoders.ObjectEncoderContext; a non-null value of another type raises
        // ClassCastException here.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
