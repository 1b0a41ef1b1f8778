package app.encoding;

import encoders.ObjectEncoderContext;

/**
 * Encoder whose static block registers seven single-annotation properties, mapping tags 1 through
 * 7 with the default encoding.
 */
public final class SevenPartEncoder implements encoders.ObjectEncoder {
    public static final SevenPartEncoder INSTANCE = new SevenPartEncoder();

    static {
        // Runs once, on first use of the class. Each tag gets its own register call, in ascending
        // order from 1 to 7, and every tag uses the same annotation type.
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
        Class<ConfigAnnotation> annotationType6 = ConfigAnnotation.class;
        Encoding encoding6 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType6, new ProtoMapping(6, encoding6)));
        Class<ConfigAnnotation> annotationType7 = ConfigAnnotation.class;
        Encoding encoding7 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType7, new ProtoMapping(7, encoding7)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
