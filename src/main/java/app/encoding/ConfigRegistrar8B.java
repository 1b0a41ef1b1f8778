/*
 * Stateless ObjectEncoder singleton. Its static initializer builds six field descriptors marked
 * with ConfigAnnotation, numbered 1 to 6, all with DEFAULT encoding.
 */
package app.encoding;

public final class ConfigRegistrar8B implements app.encoders.ObjectEncoder {
    /**
     * The class has no instance fields, so this one shared encoder serves every caller.
     */
    public static final ConfigRegistrar8B INSTANCE = new ConfigRegistrar8B();

    static {
        // Runs once when the class is first initialized, for example on first access to INSTANCE,
        // so all six descriptors exist before any encode call. Adding a field means adding the
        // next number, 7, with its own mapping.
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(2, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(3, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(4, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(5, Encoding.DEFAULT)));
        app.descriptors.FieldDescriptors.build(app.descriptors.FieldDescriptors.forProperty(ConfigAnnotation.class, new ProtoMapping(6, Encoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        androidx.camera.core.impl.ImplUtils.check(o);
        final app.encoders.ObjectEncoderContext objectEncoderContext = (app.encoders.ObjectEncoderContext)o2;
        throw null;
    }
}
