/*
 * Holds a shared singleton encoder whose class initialization registers three ConfigRegistry
 * entries for ConfigAnnotation. They carry ProtoMappings numbered 1, 2 and 3, each with
 * Encoding.DEFAULT, registered in ascending order.
 */
package app.encoding;

import androidx.camera.core.impl.ImplUtils;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.registry.ConfigRegistry;

public final class ConfigRegistrarSix implements ObjectEncoder {
    public static final ConfigRegistrarSix INSTANCE = new ConfigRegistrarSix();

    static {
        // Registration happens once, the first time the class initializes, for example when
        // INSTANCE is first read. The field itself is assigned before these calls.
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
