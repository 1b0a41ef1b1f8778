/*
 * Shared ObjectEncoder singleton whose class initializer registers a single ConfigRegistry builder
 * pairing ConfigAnnotation.class with ProtoMapping 1 and Encoding.DEFAULT.
 */
package app.encoding;

import encoders.ObjectEncoderContext;
import transport.ConfigRegistry;

public final class ProtoEncoder15 implements encoders.ObjectEncoder {
    public static final ProtoEncoder15 INSTANCE = new ProtoEncoder15();

    static {
        ConfigRegistry.register(
                ConfigRegistry.builder(
                        ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
