/*
 * Declares a singleton object encoder whose class initializer registers three single-property
 * configurations in the shared ConfigRegistry. Each carries a ProtoMapping numbered 1 to 3 with
 * default encoding.
 */
package app.encoding;

import encoders.ObjectEncoderContext;

public final class ThreePartEncoderB implements encoders.ObjectEncoder {
    public static final ThreePartEncoderB INSTANCE = new ThreePartEncoderB();

    static {
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        config.ConfigRegistry.register(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
    }

    /**
     * A context that is not an ObjectEncoderContext makes the cast throw ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) {
        androidx.camera.core.impl.ImplUtils.check(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
