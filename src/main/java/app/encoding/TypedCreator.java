package app.encoding;

// Another name of app.encoding.ParcelCreator.
public final class TypedCreator extends app.encoding.ParcelCreator {
    public TypedCreator(int kind) {
        // Same kinds and layouts as ParcelCreator; adds no behavior of its own.
        super(kind);
    }
}
