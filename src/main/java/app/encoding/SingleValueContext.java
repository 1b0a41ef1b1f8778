package app.encoding;

import java.io.IOException;

/**
 * Context that accepts exactly one value. encoderKind selects which output type receives it.
 */
public final class SingleValueContext implements l4.g_2 {

    public final l4.e_2 output;

    public final int encoderKind;

    public boolean nullable;

    public l4.c_2 fieldName;

    public boolean encoded = false;

    public SingleValueContext(l4.e_2 objectEncoderContext, int i) {

        this.encoderKind = i;

        // Values start non-nullable until the caller sets the flag.
        this.nullable = false;

        this.output = objectEncoderContext;

    }

    /**
     * Marks the context as used. A second call throws l4.b_2, so at most one value is ever
     * written.
     */
    public final void checkNotYetEncoded() {
        switch (this.encoderKind) {
            case 0:
                if (this.encoded) {
                    throw new l4.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                return;
            default:
                if (this.encoded) {
                    throw new l4.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
        }
    }

    @Override
    public final l4.g_2 b(String str) throws IOException {
        // Kind 0 and kind 1 use the shared check. Every other kind repeats the same check inline
        // before writing.
        switch (this.encoderKind) {
            case 0:
                checkNotYetEncoded();
                ((FieldNames) output).encodeValue(this.fieldName, str, this.nullable);
                return this;
            case 1:
                checkNotYetEncoded();
                ((x2.f_2) output).c(this.fieldName, str, this.nullable);
                return this;
            default:
                if (this.encoded) {
                    throw new l4.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((o4.f_2) output).b(this.fieldName, str, this.nullable);
                return this;
        }
    }

    @Override
    public final l4.g_2 c(boolean z) throws IOException {
        // Every branch must set encoded before writing, so a second value is refused whatever the
        // kind.
        switch (this.encoderKind) {
            case 0:
                checkNotYetEncoded();
                ((FieldNames) output).encodeInt(this.fieldName, z ? 1 : 0, this.nullable);
                return this;
            case 1:
                checkNotYetEncoded();
                ((x2.f_2) output).h(this.fieldName, z ? 1 : 0, this.nullable);
                return this;
            default:
                if (this.encoded) {
                    throw new l4.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((o4.f_2) output).h(this.fieldName, z ? 1 : 0, this.nullable);
                return this;
        }
    }
}
