package app.vision;

/** A shared spec value. */
public final class ValueSpec {
    public final int value;

    /**
     * There is no equals, so two specs holding one value are distinct objects.
     */
    public ValueSpec(int value) {
        this.value = value;
    }
}
