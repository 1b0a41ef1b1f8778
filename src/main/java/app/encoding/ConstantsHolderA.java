/*
 * Holds one shared EncoderSpec, built with argument 13 when the class is first initialized.
 */
package app.encoding;

public abstract class ConstantsHolderA {
    public static final EncoderSpec spec;
    
    static {
        spec = new EncoderSpec(13);
    }
}
