package payload;

/** Name of a payload encoding ("json", "proto"); equal by name, so set lookups find it. */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // A null name makes equals and hashCode throw NullPointerException.
        return o instanceof PayloadEncoding && name.equals(((PayloadEncoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
