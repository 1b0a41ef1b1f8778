package n4;

/** The JSON builder's default encoder; every kind falls back as app.encoding.FallbackEncoder does. */
public final class a_2 extends app.encoding.FallbackEncoder {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
