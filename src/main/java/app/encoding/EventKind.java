package app.encoding;

/** Kinds of reported events; each is throttled on its own. */
public enum EventKind implements IntEnum {
    /**
     * The explicit values, not the ordinals, are what gets encoded; keep them fixed.
     */
    DETECTION(1),
    MODULE_LOAD(2);

    private final int value;

    EventKind(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
