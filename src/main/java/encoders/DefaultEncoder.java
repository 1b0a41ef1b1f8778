package encoders;

/** The JSON builder's default encoder; every kind falls back as app.encoding.FallbackEncoder does. */
public final class DefaultEncoder extends app.encoding.FallbackEncoder {
    public final int kind;

    /**
     * Stores kind only; this class adds no encoding of its own.
     */
    public DefaultEncoder(int kind) {
        this.kind = kind;
    }
}
