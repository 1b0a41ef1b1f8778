/*
 * Declares a singleton object encoder that, during class initialization, registers five
 * single-property configurations with the shared ConfigRegistry. Their ProtoMappings are numbered
 * 1 to 5, all with default encoding. The encode method checks its value and casts the context to
 * ObjectEncoderContext.
 */
package app.encoding;

import encoders.ObjectEncoderContext;

public final class FivePartEncoderB implements encoders.ObjectEncoder {
    public static final FivePartEncoderB INSTANCE = new FivePartEncoderB();

    static {
        // Registration happens once, at class initialization, completing before any outside code
        // reads INSTANCE.
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(4, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(5, Encoding.DEFAULT)));
    }

    /**
     * Any context that is not an ObjectEncoderContext makes the cast throw ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
