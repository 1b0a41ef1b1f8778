/*
 * Supplies one shared ObjectEncoder instance. When the class initializes, it registers nine
 * ConfigRegistry builders, each pairing ConfigAnnotation.class with a ProtoMapping numbered 1 to 9
 * and Encoding.DEFAULT.
 */
package app.encoding;

import encoders.ObjectEncoderContext;
import transport.ConfigRegistry;

public final class ProtoEncoder16 implements encoders.ObjectEncoder {
    /**
     * Reading this static final singleton triggers the static block below, so all nine
     * registrations take place before the encoder is first used.
     */
    public static final ProtoEncoder16 INSTANCE = new ProtoEncoder16();

    static {
        Class type = ConfigAnnotation.class;
        // Mappings go in ascending order from 1 to 9, each through its own register call, and all
        // are keyed on this same annotation type.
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
        ConfigRegistry.register(
                ConfigRegistry.builder(type, new ProtoMapping(9, Encoding.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        androidx.camera.core.impl.ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
