package x2;

import java.io.IOException;
import java.io.OutputStream;

/** Another name of app.encoding.FieldNames. */
public final class f_2 extends app.encoding.FieldNames {
    public f_2(OutputStream out, app.encoding.EncoderRegistry registry) {
        super(out, registry);
    }

    public final f_2 c(l4.c_2 field, String str, boolean skipDefault) throws IOException {
        encodeValue(field, str, skipDefault);
        return this;
    }

    public final f_2 h(l4.c_2 field, int i, boolean skipDefault) throws IOException {
        encodeInt(field, i, skipDefault);
        return this;
    }
}
