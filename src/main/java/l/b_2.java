package l;

/** A named constant with its int value. */
public final class b_2 {
    public final String name;
    public final int value;

    public b_2(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
