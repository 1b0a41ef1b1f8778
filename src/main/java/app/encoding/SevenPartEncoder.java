/*
 * Declares a singleton object encoder whose class initializer registers seven single-property
 * configurations with the shared ConfigRegistry. Each carries a ProtoMapping numbered 1 through 7
 * with default encoding. The encode method checks its value and takes the context as an
 * ObjectEncoderContext.
 */
package app.encoding;

import encoders.ObjectEncoderContext;

public final class SevenPartEncoder implements encoders.ObjectEncoder {
    public static final SevenPartEncoder INSTANCE = new SevenPartEncoder();

    static {
        // These registrations run once, when the class initializes, finishing before any outside
        // code reads INSTANCE. Adding a field means adding one more registration with the next
        // number.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(4, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(5, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(6, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(7, Encoding.DEFAULT)));
    }

    /**
     * The context is cast to ObjectEncoderContext, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
