/*
 * Wraps an ObjectEncoderContext so that one string or boolean is written under fieldName with the
 * current nullable flag. Each add tests and sets encoded, then forwards to the FieldNames methods
 * encodeValue or encodeInt. fieldName and nullable must be set before the first add.
 */
package app.encoding;

import java.io.IOException;

/**
 * Context that accepts exactly one value. encoderKind selects whether the shared check or an
 * inline copy of it guards the write.
 */
public final class SingleValueContext implements encoders.ValueEncoderContext {

    /**
     * Both add methods cast this field to FieldNames, so any other context type raises
     * ClassCastException on the first add.
     */
    public final encoders.ObjectEncoderContext output;

    public final int encoderKind;

    /**
     * Passed unchanged to every write. The constructor sets it to false, and only outside code
     * changes it.
     */
    public boolean nullable;

    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public encoders.FieldDescriptor fieldName;

    /**
     * Nothing resets it, so each instance serves one value for its whole life.
     */
    public boolean encoded = false;

    public SingleValueContext(encoders.ObjectEncoderContext objectEncoderContext, int i) {

        this.encoderKind = i;

        this.nullable = false;

        this.output = objectEncoderContext;

    }

    /**
     * Marks the context as used. A second call throws encoders.EncodingException, so at most one
     * value is ever written.
     */
    public final void checkNotYetEncoded() {
        // Both branches run the same test-and-set, so encoderKind does not change what this method
        // does.
        switch (this.encoderKind) {
            case 0:
                if (this.encoded) {
                    throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                return;
            default:
                if (this.encoded) {
                    throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
        }
    }

    @Override
    public final encoders.ValueEncoderContext add(String str) throws IOException {
        switch (this.encoderKind) {
            case 0:
            case 1:
                // encoded is set before the write. If encodeValue throws IOException, the context
                // is still marked used, and a retry throws EncodingException.
                checkNotYetEncoded();
                ((FieldNames) output).encodeValue(this.fieldName, str, this.nullable);
                return this;
            default:
                // For every encoderKind other than 0 and 1, the same test-and-set is done inline
                // instead of through checkNotYetEncoded.
                if (this.encoded) {
                    throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((FieldNames) output).encodeValue(this.fieldName, str, this.nullable);
                return this;
        }
    }

    @Override
    public final encoders.ValueEncoderContext add(boolean z) throws IOException {
        switch (this.encoderKind) {
            case 0:
            case 1:
                checkNotYetEncoded();
                ((FieldNames) output).encodeInt(this.fieldName, z ? 1 : 0, this.nullable);
                return this;
            default:
                if (this.encoded) {
                    throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((FieldNames) output).encodeInt(this.fieldName, z ? 1 : 0, this.nullable);
                return this;
        }
    }
}
