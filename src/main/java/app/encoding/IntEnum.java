package app.encoding;

/** An enum written by its explicit int value. */
public interface IntEnum {
    /**
     * Encoded in place of the ordinal; a value of zero is left out of top-level fields.
     */
    int getValue();
}
