/*
 * Encodes an ErrorEvent by adding its errorCode to the encoder context under one shared field
 * descriptor, whose ProtoMapping is numbered 1 with default encoding.
 */
package app.encoding;

import encoders.ObjectEncoderContext;
import java.io.IOException;

public final class ErrorCodeEncoder implements encoders.ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    public static final encoders.FieldDescriptor ERROR_CODE_FIELD = new encoders.FieldDescriptor("errorCode", config.ConfigRegistry.unmodifiableProperties(config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.DEFAULT))));

    /**
     * The value must be an ErrorEvent and the context an ObjectEncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ((ObjectEncoderContext) object2).add(ERROR_CODE_FIELD, ((ErrorEvent) object).errorCode);
    }
}
