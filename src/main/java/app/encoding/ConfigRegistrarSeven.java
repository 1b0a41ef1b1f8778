/*
 * Holds a shared singleton encoder whose class initialization registers a single ConfigRegistry
 * entry. The entry maps ConfigAnnotation to a ProtoMapping numbered 1 using Encoding.DEFAULT.
 */
package app.encoding;

import androidx.camera.core.impl.ImplUtils;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.registry.ConfigRegistry;

public final class ConfigRegistrarSeven implements ObjectEncoder {
    public static final ConfigRegistrarSeven INSTANCE = new ConfigRegistrarSeven();

    static {
        // This runs only when the class first initializes, which happens after INSTANCE has been
        // constructed.
        ConfigRegistry.register(ConfigRegistry.createEntry(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
    }

    @Override // app.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        ImplUtils.check(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
