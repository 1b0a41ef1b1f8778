/*
 * Stateless ObjectEncoder singleton. Its static initializer builds three field descriptors marked
 * with ConfigAnnotation, numbered 1 to 3, all with DEFAULT encoding.
 */
package app.encoding;

public final class ConfigRegistrar9B implements app.encoders.ObjectEncoder {
    /**
     * The class has no instance fields, so this one shared encoder serves every caller.
     */
    public static final ConfigRegistrar9B INSTANCE = new ConfigRegistrar9B();

    static {
        // Runs once when the class is first initialized, for example on first access to INSTANCE,
        // so the descriptors exist before any encode call.
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        androidx.camera.core.impl.ImplUtils.check(o);
        final app.encoders.ObjectEncoderContext objectEncoderContext = (app.encoders.ObjectEncoderContext)o2;
        throw null;
    }
}
