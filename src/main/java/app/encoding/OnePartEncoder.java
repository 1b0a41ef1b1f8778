/*
 * Declares a singleton object encoder whose class initializer registers one single-property
 * configuration, with a ProtoMapping numbered 1 and default encoding, in the shared
 * ConfigRegistry.
 */
package app.encoding;

import encoders.ObjectEncoderContext;

public final class OnePartEncoder implements encoders.ObjectEncoder {
    public static final OnePartEncoder INSTANCE = new OnePartEncoder();

    static {
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
    }

    /**
     * The context argument is cast to ObjectEncoderContext, so any other type throws
     * ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
