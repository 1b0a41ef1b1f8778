package app.encoding;

import encoders.ObjectEncoderContext;

/**
 * Encoder whose static block registers three single-annotation properties, for tags 1, 2 and 3.
 */
public final class ThreePartEncoderD implements encoders.ObjectEncoder {
    public static final ThreePartEncoderD INSTANCE = new ThreePartEncoderD();

    static {
        // Runs once, at class initialisation, and registers the tags in ascending order, one
        // register call per tag.
        Class<ConfigAnnotation> annotationType = ConfigAnnotation.class;
        Encoding encoding = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType, new ProtoMapping(1, encoding)));
        Class<ConfigAnnotation> annotationType2 = ConfigAnnotation.class;
        Encoding encoding2 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType2, new ProtoMapping(2, encoding2)));
        Class<ConfigAnnotation> annotationType3 = ConfigAnnotation.class;
        Encoding encoding3 = Encoding.DEFAULT;
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(annotationType3, new ProtoMapping(3, encoding3)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
