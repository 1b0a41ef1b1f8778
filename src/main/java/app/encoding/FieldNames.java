package app.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/** Protobuf writer: each value goes out under its descriptor's tag, in the descriptor's encoding. */
public class FieldNames implements app.encoders.ObjectEncoderContext {
    // Fields of a map entry message.
    public static final l4.c_2 key = field("key", 1);
    public static final l4.c_2 value = field("value", 2);
    public final OutputStream out;
    public final EncoderRegistry registry;

    public FieldNames(OutputStream out, EncoderRegistry registry) {
        this.out = out;
        this.registry = registry;
    }

    public static l4.c_2 field(String name, int tag) {
        return new l4.c_2(name, config.ConfigRegistry.unmodifiableProperties(
                config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(tag, Encoding.DEFAULT))));
    }

    static ProtoMapping mapping(l4.c_2 field) {
        ProtoMapping mapping = (ProtoMapping) field.properties.get(ConfigAnnotation.class);
        if (mapping == null) {
            throw new l4.b_2("Field has no ProtoMapping");
        }
        return mapping;
    }

    @Override
    public final l4.e_2 add(l4.c_2 field, Object obj) throws IOException {
        return add(field, obj, true);
    }

    // skipDefault leaves out empty strings and zeros, as proto3 does for top-level fields.
    public final FieldNames add(l4.c_2 field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            return encodeValue(field, obj.toString(), skipDefault);
        }
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                add(field, element, false);
            }
            return this;
        }
        if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                writeMessage(field, entry, MapEntryEncoder.INSTANCE);
            }
            return this;
        }
        if (obj instanceof Double) {
            return encodeDouble(field, (Double) obj, skipDefault);
        }
        if (obj instanceof Float) {
            if (skipDefault && (Float) obj == 0) {
                return this;
            }
            writeTag(mapping(field).tag, 5);
            writeFixed(Float.floatToRawIntBits((Float) obj), 4);
            return this;
        }
        if (obj instanceof Long) {
            return encodeLong(field, (Long) obj, skipDefault);
        }
        if (obj instanceof Number) {
            return encodeInt(field, ((Number) obj).intValue(), skipDefault);
        }
        if (obj instanceof Boolean) {
            return encodeInt(field, (Boolean) obj ? 1 : 0, skipDefault);
        }
        if (obj instanceof IntEnum) {
            return encodeInt(field, ((IntEnum) obj).getValue(), skipDefault);
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeTag(mapping(field).tag, 2);
            writeVarint(bytes.length);
            out.write(bytes);
            return this;
        }
        l4.d_2 encoder = (l4.d_2) registry.encoders.get(obj.getClass());
        return writeMessage(field, obj, encoder != null ? encoder : registry.fallbackEncoder);
    }

    // A nested message is written whole first, so its length can lead it.
    final FieldNames writeMessage(l4.c_2 field, Object obj, l4.d_2 encoder) throws IOException {
        ByteArrayOutputStream nested = new ByteArrayOutputStream();
        encoder.a(obj, new FieldNames(nested, registry));
        writeTag(mapping(field).tag, 2);
        writeVarint(nested.size());
        nested.writeTo(out);
        return this;
    }

    public final FieldNames encodeValue(l4.c_2 field, String str, boolean skipDefault) throws IOException {
        if (skipDefault && str.isEmpty()) {
            return this;
        }
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        writeTag(mapping(field).tag, 2);
        writeVarint(bytes.length);
        out.write(bytes);
        return this;
    }

    public final FieldNames encodeInt(l4.c_2 field, int i, boolean skipDefault) throws IOException {
        if (skipDefault && i == 0) {
            return this;
        }
        ProtoMapping mapping = mapping(field);
        if (mapping.encoding == Encoding.FIXED) {
            writeTag(mapping.tag, 5);
            writeFixed(i, 4);
        } else {
            writeTag(mapping.tag, 0);
            // A negative int32 goes out sign-extended to ten bytes, as protobuf requires.
            writeVarint(mapping.encoding == Encoding.SIGNED ? ((i << 1) ^ (i >> 31)) & 0xffffffffL : i);
        }
        return this;
    }

    public final FieldNames encodeLong(l4.c_2 field, long l, boolean skipDefault) throws IOException {
        if (skipDefault && l == 0) {
            return this;
        }
        ProtoMapping mapping = mapping(field);
        if (mapping.encoding == Encoding.FIXED) {
            writeTag(mapping.tag, 1);
            writeFixed(l, 8);
        } else {
            writeTag(mapping.tag, 0);
            writeVarint(mapping.encoding == Encoding.SIGNED ? (l << 1) ^ (l >> 63) : l);
        }
        return this;
    }

    public final FieldNames encodeDouble(l4.c_2 field, double d, boolean skipDefault) throws IOException {
        if (skipDefault && d == 0) {
            return this;
        }
        writeTag(mapping(field).tag, 1);
        writeFixed(Double.doubleToRawLongBits(d), 8);
        return this;
    }

    final void writeTag(int tag, int wireType) throws IOException {
        writeVarint((tag << 3) | wireType);
    }

    final void writeVarint(long v) throws IOException {
        while ((v & ~0x7fL) != 0) {
            out.write((int) (v & 0x7f) | 0x80);
            v >>>= 7;
        }
        out.write((int) v);
    }

    final void writeFixed(long v, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (v >>> (8 * i)) & 0xff);
        }
    }
}
