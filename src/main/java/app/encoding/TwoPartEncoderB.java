/*
 * Declares a singleton object encoder that, at class initialization, registers two single-property
 * configurations in the shared ConfigRegistry, carrying ProtoMappings numbered 1 and 2 with
 * default encoding.
 */
package app.encoding;

import encoders.ObjectEncoderContext;

public final class TwoPartEncoderB implements encoders.ObjectEncoder {
    public static final TwoPartEncoderB INSTANCE = new TwoPartEncoderB();

    static {
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
    }

    /**
     * The context argument must be an ObjectEncoderContext, or its cast throws ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
