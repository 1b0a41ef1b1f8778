package encoders;

/** Encoding failure; unchecked so value contexts can throw it from any write. */
public final class EncodingException extends RuntimeException {
    /**
     * Takes only a message; this constructor cannot attach a cause.
     */
    public EncodingException(String message) {
        super(message);
    }
}
