package app.encoding;

// The proxies read this before writing a request; nothing depends on its value.
public final class ParcelSupport {
    /**
     * Kept at 0; reading it has no effect on what is written.
     */
    public static final int marker = 0;
}
