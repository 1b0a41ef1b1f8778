/*
 * Holds a shared singleton encoder whose class initialization registers five ConfigRegistry
 * entries for ConfigAnnotation. Each uses Encoding.DEFAULT, with ProtoMappings numbered 1 through
 * 5, added in ascending order.
 */
package app.encoding;

import androidx.camera.core.impl.ImplUtils;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.registry.ConfigRegistry;

public final class ConfigRegistrarTwo implements ObjectEncoder {
    public static final ConfigRegistrarTwo INSTANCE = new ConfigRegistrarTwo();

    static {
        // These five calls run once, the first time the class initializes, after INSTANCE has been
        // assigned. An exception from any of them makes class initialization fail.
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(4, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(5, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
