/*
 * Provides one shared ObjectEncoder instance. On class initialization it registers eight
 * ConfigRegistry builders, each pairing ConfigAnnotation.class with a ProtoMapping numbered 1 to 8
 * and Encoding.DEFAULT.
 */
package app.encoding;

import encoders.ObjectEncoderContext;
import transport.ConfigRegistry;

public final class ProtoEncoder3 implements encoders.ObjectEncoder {
    /**
     * Reading this static final field triggers the static block, so all eight registrations are
     * done before the encoder is handed out.
     */
    public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

    static {
        Class type = ConfigAnnotation.class;
        // Mappings are registered in ascending order from 1 to 8, one register call each, all
        // keyed on the same annotation type held in the local variable.
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(1, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(2, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(3, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(4, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(5, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(6, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(7, Encoding.DEFAULT)));
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(8, Encoding.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
