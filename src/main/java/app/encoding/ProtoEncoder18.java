/*
 * Exposes a single ObjectEncoder instance and, at class initialization, registers three
 * ConfigRegistry builders pairing ConfigAnnotation.class with ProtoMapping 1, 2 and 3, each using
 * Encoding.DEFAULT.
 */
package app.encoding;

import encoders.ObjectEncoderContext;
import transport.ConfigRegistry;

public final class ProtoEncoder18 implements encoders.ObjectEncoder {
    public static final ProtoEncoder18 INSTANCE = new ProtoEncoder18();

    static {
        Class type = ConfigAnnotation.class;
        // Both the registrations and the creation of INSTANCE happen once, when the class is first
        // initialized.
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(1, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(2, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(3, Encoding.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
