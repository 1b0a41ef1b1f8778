package app.common;

/** One value in a ToStringBuilder's list. */
public final class ValueNode {
    public Object value;
    /**
     * null marks the end of the list.
     */
    public ValueNode next;

    public ValueNode(Object value) {
        this.value = value;
    }
}
