/*
 * Stateless shared encoder that writes a Map.Entry into the given ObjectEncoderContext as two
 * fields, the key under FieldNames.key first and then the value under FieldNames.value.
 */
package app.encoding;

import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements encoders.ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        Object key = entry.getKey();
        objectEncoderContext.add(FieldNames.key, key);
        objectEncoderContext.add(FieldNames.value, entry.getValue());
    }
}
