/*
 * Stateless ObjectEncoder singleton. Its static initializer builds a single field descriptor,
 * number 1 with DEFAULT encoding, marked with ConfigAnnotation.
 */
package app.encoding;

public final class ConfigRegistrar5 implements app.encoders.ObjectEncoder {
    public static final ConfigRegistrar5 INSTANCE = new ConfigRegistrar5();

    static {
        // Runs once, on first initialization of the class, for example when INSTANCE is first
        // read.
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        androidx.camera.core.impl.ImplUtils.check(o);
        final app.encoders.ObjectEncoderContext objectEncoderContext = (app.encoders.ObjectEncoderContext)o2;
        throw null;
    }
}
