package app.symbols;

/** A named constant with its int value. */
public final class NamedConstant {
    public final String name;
    public final int value;

    /**
     * There is no equals, so an equal name and value do not make two constants equal.
     */
    public NamedConstant(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
