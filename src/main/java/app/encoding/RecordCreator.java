package app.encoding;

// Another name of app.encoding.ParcelCreator.
public final class RecordCreator extends app.encoding.ParcelCreator {
    public RecordCreator(int kind) {
        // Same kinds and layouts as ParcelCreator; adds no behavior of its own.
        super(kind);
    }
}
