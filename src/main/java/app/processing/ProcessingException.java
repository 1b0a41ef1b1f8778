package app.processing;

/** The one exception type that ML tasks fail with. */
public class ProcessingException extends Exception {
    /**
     * Message and cause pass unchanged to Exception; the cause may be null.
     */
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
