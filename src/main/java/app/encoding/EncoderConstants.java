/*
 * Holds one shared Descriptor, built with the argument 13 when the class is first initialized.
 */
package app.encoding;

import descriptors.Descriptor;

public abstract class EncoderConstants {
    public static final Descriptor descriptor = new Descriptor(13);
}
