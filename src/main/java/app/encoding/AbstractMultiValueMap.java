package app.encoding;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Base of MultiValueMap. As a Map it maps each key to its values (MapView2 kind 0 takes it as an
 * AbstractMap).
 */
public abstract class AbstractMultiValueMap extends AbstractMap implements MultiValueSource {
    @Override
    public Map valueMap() {
        // A fresh view on every call; the cast requires every subclass to be a MultiValueMap.
        return new ValueMap((MultiValueMap) this);
    }

    @Override
    public Set entrySet() {
        return valueMap().entrySet();
    }

    public Set keySetView() {
        return valueMap().keySet();
    }
}
