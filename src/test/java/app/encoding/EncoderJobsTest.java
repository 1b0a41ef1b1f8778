package app.encoding;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import org.junit.Test;

public class EncoderJobsTest {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final EncoderRegistry registry = new EncoderRegistry();
    /**
     * All tests write through this one writer into out, so a test that checks several cases resets
     * out first.
     */
    final FieldNames writer = new FieldNames(out, registry);

    @Test
    public void registeredEncoderWritesNestedMessage() throws Exception {
        // Registering an encoder drops any pending entry for that class and returns the registry
        // for chaining.
        registry.pendingEncoders.put(ErrorEvent.class, "value encoder");
        assertSame(registry, registry.registerEncoder(ErrorEvent.class, ErrorCodeEncoder.INSTANCE));
        assertFalse(registry.pendingEncoders.containsKey(ErrorEvent.class));
        writer.add(FieldNames.field("error", 3), new ErrorEvent(5));
        // Field 3 as a 2-byte message holding errorCode 5 as field 1.
        assertArrayEquals(new byte[] {0x1a, 2, 0x08, 5}, out.toByteArray());
        try {
            // Object has no registered encoder, so adding one throws.
            writer.add(FieldNames.field("other", 4), new Object());
            fail();
        } catch (encoders.EncodingException expected) {
        }
    }

    @Test
    public void mapEntriesGoOutAsKeyThenValue() throws Exception {
        // Each map entry goes out as a nested message with the key before the value.
        writer.add(FieldNames.field("map", 2), Collections.singletonMap("k", 1));
        assertArrayEquals(new byte[] {0x12, 5, 0x0a, 1, 'k', 0x10, 1}, out.toByteArray());
    }

    @Test
    public void tagAndEncodingRules() throws Exception {
        // The mapping sets the tag and encoding. With SIGNED, -1 is zigzag-encoded to 1, and FIXED
        // writes 1 as four little-endian bytes.
        encoders.FieldDescriptor signed = new encoders.FieldDescriptor("s", config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(1, Encoding.SIGNED)));
        encoders.FieldDescriptor fixed = new encoders.FieldDescriptor("f", config.ConfigRegistry.singletonProperties(ConfigAnnotation.class, new ProtoMapping(2, Encoding.FIXED)));
        // The zero in field 3 writes nothing.
        writer.add(signed, -1).add(fixed, 1).add(FieldNames.field("d", 3), 0).add(FieldNames.field("e", 4), BarcodeType.TYPE_GMV);
        // A plain negative int takes a ten-byte varint.
        writer.add(FieldNames.field("n", 5), -1);
        assertArrayEquals(new byte[] {0x08, 1, 0x15, 1, 0, 0, 0, 0x20, 3,
                0x28, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1}, out.toByteArray());
    }

    @Test
    public void singleValueContextTakesOneValue() throws Exception {
        // Every kind takes exactly one value, and a second add throws.
        for (int kind = 0; kind < 3; kind++) {
            out.reset();
            SingleValueContext context = new SingleValueContext(writer, kind);
            context.fieldName = FieldNames.field("v", 1);
            context.add("x");
            assertArrayEquals(new byte[] {0x0a, 1, 'x'}, out.toByteArray());
            try {
                context.add(true);
                fail();
            } catch (encoders.EncodingException expected) {
            }
        }
    }

    @Test
    public void registrarsLoad() throws Exception {
        String names = "ConfigRegistrar:3 32 3b 4 42 4b 5 52 5b 6 6b 6c 7 72 7b 7c 8 82 8B 8b 8c 9 92 9B Five Four Seven Six Three Two"
                + ";ProtoEncoder:3 4 5 6 7 8 9 13 14 15 16 17 18 19;OnePartEncoder:;TwoPartEncoder: B;SevenPartEncoder:"
                + ";ThreePartEncoder: B C D E F G;FivePartEncoder: B;ErrorCodeEncoder:";
        for (String family : names.split(";")) {
            // The -1 limit keeps the empty text after a trailing colon. Splitting "" on a space
            // gives one empty suffix, so a bare family name is loaded as is, and " B" checks both
            // the bare name and the name with B.
            String[] parts = family.split(":", -1);
            for (String suffix : parts[1].split(" ")) {
                assertNotNull(Class.forName("app.encoding." + parts[0] + suffix).getField("INSTANCE").get(null));
            }
        }
    }
}
