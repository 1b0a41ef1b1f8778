/*
 * Holds a shared singleton encoder whose class initialization registers two ConfigRegistry entries
 * for ConfigAnnotation. They use ProtoMappings numbered 1 and 2, both with Encoding.DEFAULT, and
 * are registered in that order.
 */
package app.encoding;

import androidx.camera.core.impl.ImplUtils;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.registry.ConfigRegistry;

public final class ConfigRegistrarFour implements ObjectEncoder {
    public static final ConfigRegistrarFour INSTANCE = new ConfigRegistrarFour();

    static {
        // This runs once per class loader, after INSTANCE is assigned, because static initializers
        // execute in textual order.
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
