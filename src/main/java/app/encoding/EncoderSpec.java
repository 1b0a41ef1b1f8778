package app.encoding;

/** A shared spec value; ensureLoaded only makes the class load. */
public final class EncoderSpec {
    public final int value;

    public EncoderSpec(int value) {
        this.value = value;
    }

    /**
     * Calling it runs this class's static initialisation and does nothing else.
     */
    public static void ensureLoaded() {
    }
}
