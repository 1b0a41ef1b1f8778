/*
 * Exposes a single ObjectEncoder instance and, when the class loads, registers two ConfigRegistry
 * builders keyed on ConfigAnnotation.class for ProtoMapping 1 and 2 with Encoding.DEFAULT.
 */
package app.encoding;

import encoders.ObjectEncoderContext;
import transport.ConfigRegistry;

public final class ProtoEncoder5 implements encoders.ObjectEncoder {
    public static final ProtoEncoder5 INSTANCE = new ProtoEncoder5();

    static {
        Class type = ConfigAnnotation.class;
        // Runs once per class load, before INSTANCE reaches any caller.
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(1, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(2, Encoding.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
