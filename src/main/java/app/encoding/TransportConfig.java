package app.encoding;

/** Whether events are sent, and as which payload: type 0 JSON, any other proto. */
public final class TransportConfig {
    /**
     * When false, nothing is sent, whatever the type.
     */
    public final boolean enabled;
    public final int type;

    public TransportConfig(boolean enabled, int type) {
        this.enabled = enabled;
        this.type = type;
    }
}
