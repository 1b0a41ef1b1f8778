package app.encoding;

import java.util.AbstractList;

/** List of fixed elements; changes are refused by AbstractList. */
public final class FixedList extends AbstractList {
    private final Object[] items;

    public FixedList(Object... items) {
        // The clone keeps later edits to the caller's array out of this list.
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
