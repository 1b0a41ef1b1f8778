package payload;

/** Upload priority of an event. */
public enum Priority {
    /**
     * Declaration order sets the ordinals: DEFAULT is 0, VERY_LOW is 1.
     */
    DEFAULT,
    VERY_LOW,
}
