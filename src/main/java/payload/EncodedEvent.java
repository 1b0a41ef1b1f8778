package payload;

/** A serialized event and its upload priority. */
public final class EncodedEvent {
    public final byte[] payload;
    public final Priority priority;

    /**
     * The payload array is kept by reference, so later changes to it show in the event.
     */
    public EncodedEvent(byte[] payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
