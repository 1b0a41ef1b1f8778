package app.storage;

import app.encoding.MapStorage;
import app.encoding.MapView2;
import java.util.Collection;

/** The compact hash map under its storage name; its values view is MapView2's default kind. */
public final class CollectionStorage extends MapStorage {
    @Override
    public Collection values() {
        // A new view object is built over this map on every call.
        return new MapView2(this, 3);
    }
}
