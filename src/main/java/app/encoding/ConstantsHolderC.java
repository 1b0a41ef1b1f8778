/*
 * Holds one shared ValueSpec, built with argument 13 when the class is first initialized.
 */
package app.encoding;

public abstract class ConstantsHolderC {
    public static final app.vision.ValueSpec defaultSpec;
    
    static {
        defaultSpec = new app.vision.ValueSpec(13);
    }
}
