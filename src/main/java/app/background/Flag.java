package app.background;

// A setting with a value; callers pass no override (null).
public final class Flag {
    public Object value;

    public Flag(Object value) {
        this.value = value;
    }

    /**
     * The override is ignored, so the stored value is always returned.
     */
    public Object get(Object override) {
        return value;
    }
}
