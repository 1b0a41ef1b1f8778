package creators;

// Another name of app.encoding.ParcelCreator.
public final class IndexedCreator extends app.encoding.ParcelCreator {
    /**
     * kind is passed unchanged to app.encoding.ParcelCreator.
     */
    public IndexedCreator(int kind) {
        super(kind);
    }
}
