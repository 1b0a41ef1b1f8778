package app.encoding;

/** An error report that carries only its code. */
public final class ErrorEvent {
    public final int errorCode;

    /**
     * Any int is kept as given.
     */
    public ErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
