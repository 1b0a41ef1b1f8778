package descriptors;

/** A shared descriptor value. */
public final class Descriptor {
    public final int value;

    /**
     * Stores value as given; there is no range check.
     */
    public Descriptor(int value) {
        this.value = value;
    }
}
