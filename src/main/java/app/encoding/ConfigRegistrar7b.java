/*
 * Singleton ObjectEncoder. Loading the class registers two ConfigAnnotation property sets in
 * config.ConfigRegistry, for ProtoMapping tags 1 and 2 with Encoding.DEFAULT.
 */
package app.encoding;

public final class ConfigRegistrar7b implements encoders.ObjectEncoder {

    public static final ConfigRegistrar7b INSTANCE = new ConfigRegistrar7b();

    static {
        // Runs once, on first class initialization.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        // A non-null obj2 of another type raises ClassCastException here.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
