/*
 * Singleton ObjectEncoder. Its static initializer registers one ConfigAnnotation property set, for
 * ProtoMapping tag 1 with Encoding.DEFAULT, in config.ConfigRegistry.
 */
package app.encoding;

public final class ConfigRegistrar8c implements encoders.ObjectEncoder {

    public static final ConfigRegistrar8c INSTANCE = new ConfigRegistrar8c();

    static {
        // Runs once, on first class initialization.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        // A non-null obj2 of another type raises ClassCastException here.
        encoders.ObjectEncoderContext objectEncoderContext = (encoders.ObjectEncoderContext) obj2;

        throw null;
    }
}
