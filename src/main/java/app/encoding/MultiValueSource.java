package app.encoding;

import java.util.Map;

/** A multimap seen as a map from each key to its values. */
public interface MultiValueSource {
    /**
     * AbstractMultiValueMap builds a fresh map on every call.
     */
    Map valueMap();
}
