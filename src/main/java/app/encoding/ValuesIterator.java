package app.encoding;

/** The slot iterator under the name its values view uses. */
public final class ValuesIterator extends IndexIterator {
    public ValuesIterator(MapStorage map, int output) {
        // Only a name; both arguments go to IndexIterator unchanged.
        super(map, output);
    }
}
