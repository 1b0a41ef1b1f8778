package app.symbols;

/** A unique named value that stands for a state. */
public final class Marker {
    public final String name;
    public final int kind;

    public Marker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Prints the name in angle brackets; the kind is not shown.
        return "<" + name + ">";
    }
}
