package app.text;

import app.common.ValueNode;

/** Builds "Name{value, value}" from the values appended at tail. */
public final class ToStringBuilder {
    public final String className;
    /**
     * A sentinel node with no value; output starts at head.next.
     */
    public final ValueNode head = new ValueNode(null);
    public ValueNode tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        for (ValueNode node = head.next; node != null; node = node.next) {
            // Commas go only between values: a and b give "Name{a, b}", and no values give
            // "Name{}".
            builder.append(node.value).append(node.next != null ? ", " : "");
        }
        return builder.append('}').toString();
    }
}
