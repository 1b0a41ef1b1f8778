package app.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Protobuf writer: each value goes out under its descriptor's tag, in the descriptor's encoding. */
public class FieldNames implements app.encoders.ObjectEncoderContext {
    // Fields of a map entry message.
    public static final encoders.FieldDescriptor key = field("key", 1);
    /**
     * Map entries are encoded as messages with the key under tag 1 and the value under tag 2, as
     * protobuf maps are.
     */
    public static final encoders.FieldDescriptor value = field("value", 2);
    public final OutputStream out;
    public final EncoderRegistry registry;

    public FieldNames(OutputStream out, EncoderRegistry registry) {
        this.out = out;
        this.registry = registry;
    }

    public static encoders.FieldDescriptor field(String name, int tag) {
        return new encoders.FieldDescriptor(name, config.ConfigRegistry.unmodifiableProperties(
                config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(tag, Encoding.DEFAULT))));
    }

    /**
     * Every descriptor used here must carry a ProtoMapping, or the tag lookup fails.
     */
    static ProtoMapping mapping(encoders.FieldDescriptor field) {
        return (ProtoMapping) field.properties.get(ConfigAnnotation.class);
    }

    // Top-level fields leave out empty strings and zeros, as proto3 does.
    @Override
    public final encoders.ObjectEncoderContext add(encoders.FieldDescriptor field, Object obj) throws IOException {
        // A null value writes nothing, the same as an absent field.
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            return encodeValue(field, obj.toString(), true);
        }
        if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                // Each entry becomes its own length-delimited message under the map field's tag.
                writeMessage(field, entry, MapEntryEncoder.INSTANCE);
            }
            return this;
        }
        if (obj instanceof Integer) {
            return encodeInt(field, (Integer) obj, true);
        }
        if (obj instanceof IntEnum) {
            return encodeInt(field, ((IntEnum) obj).getValue(), true);
        }
        // Lookup is by exact class, so a subclass without its own entry gets the fallback.
        encoders.ObjectEncoder encoder = (encoders.ObjectEncoder) registry.encoders.get(obj.getClass());
        return writeMessage(field, obj, encoder != null ? encoder : registry.fallbackEncoder);
    }

    // A nested message is written whole first, so its length can lead it.
    final FieldNames writeMessage(encoders.FieldDescriptor field, Object obj, encoders.ObjectEncoder encoder) throws IOException {
        ByteArrayOutputStream nested = new ByteArrayOutputStream();
        encoder.encode(obj, new FieldNames(nested, registry));
        writeTag(mapping(field).tag, 2);
        // Length prefix: a 3-byte body under tag 1 gives the bytes 0x0A 0x03.
        writeVarint(nested.size());
        nested.writeTo(out);
        return this;
    }

    public final FieldNames encodeValue(encoders.FieldDescriptor field, String str, boolean skipDefault) throws IOException {
        // With skipDefault false, an empty string is still written as a zero-length field.
        if (skipDefault && str.isEmpty()) {
            return this;
        }
        // The length counts UTF-8 bytes, not chars, so "é" takes 2 bytes.
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        writeTag(mapping(field).tag, 2);
        writeVarint(bytes.length);
        out.write(bytes);
        return this;
    }

    public final FieldNames encodeInt(encoders.FieldDescriptor field, int i, boolean skipDefault) throws IOException {
        if (skipDefault && i == 0) {
            return this;
        }
        ProtoMapping mapping = mapping(field);
        // FIXED writes four little-endian bytes under wire type 5.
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

    final void writeTag(int tag, int wireType) throws IOException {
        // The key is tag times 8 plus the wire type, so tag 5 with type 0 gives 40.
        writeVarint((tag << 3) | wireType);
    }

    final void writeVarint(long v) throws IOException {
        // Seven bits per byte, low group first, with the high bit set while more follow: 300 gives
        // 0xAC 0x02.
        while ((v & ~0x7fL) != 0) {
            out.write((int) (v & 0x7f) | 0x80);
            // The unsigned shift makes a negative value end after ten bytes.
            v >>>= 7;
        }
        out.write((int) v);
    }

    final void writeFixed(long v, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            // Little-endian, so 1 is written as 01 00 00 00.
            out.write((int) (v >>> (8 * i)) & 0xff);
        }
    }
}
