package y;

/** A pair: an int and an object. */
public final class j_2 {
    public final int a;
    public final Object b;

    public j_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
