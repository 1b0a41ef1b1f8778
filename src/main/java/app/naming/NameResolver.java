package app.naming;

/** Resolves a language name; the default resolver keeps the name as given. */
public final class NameResolver {
    public static final NameResolver DEFAULT = new NameResolver();

    public final String resolve(String name) {
        // Identity mapping; a null name comes back as null.
        return name;
    }
}
