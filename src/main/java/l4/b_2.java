package l4;

/** Encoding failure; unchecked so value contexts can throw it from any write. */
public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
