package app.encoding;

import encoders.ObjectEncoderContext;

/**
 * Encoder whose static block registers five single-annotation properties, mapping tags 1 through 5
 * with the default encoding.
 */
public final class FivePartEncoderB implements encoders.ObjectEncoder {
    public static final FivePartEncoderB INSTANCE = new FivePartEncoderB();

    static {
        // Runs once, on first use of the class. Each tag gets its own register call, in ascending
        // order 1 to 5.
        Class<ConfigAnnotation> annotationType = ConfigAnnotation.class;
        Encoding encoding = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType, new ProtoMapping(1, encoding)));
        Class<ConfigAnnotation> annotationType2 = ConfigAnnotation.class;
        Encoding encoding2 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType2, new ProtoMapping(2, encoding2)));
        Class<ConfigAnnotation> annotationType3 = ConfigAnnotation.class;
        Encoding encoding3 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType3, new ProtoMapping(3, encoding3)));
        Class<ConfigAnnotation> annotationType4 = ConfigAnnotation.class;
        Encoding encoding4 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType4, new ProtoMapping(4, encoding4)));
        Class<ConfigAnnotation> annotationType5 = ConfigAnnotation.class;
        Encoding encoding5 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType5, new ProtoMapping(5, encoding5)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
