package app.util;

/** Accepts one value. */
public interface ResultConsumer<T> {
    /**
     * Implemented raw in this code, so values arrive as Object.
     */
    void accept(T value);
}
