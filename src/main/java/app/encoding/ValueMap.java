package app.encoding;

/** The multimap's key-to-values view under the name its sources hand out. */
public final class ValueMap extends MultiValueMapView {
    public ValueMap(MultiValueMap multimap) {
        // Only a name; all behavior comes from MultiValueMapView.
        super(multimap);
    }
}
