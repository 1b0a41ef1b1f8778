package creators;

// Another name of app.encoding.ParcelCreator.
public final class ParcelCreator extends app.encoding.ParcelCreator {
    /**
     * kind is passed unchanged to app.encoding.ParcelCreator.
     */
    public ParcelCreator(int kind) {
        super(kind);
    }
}
