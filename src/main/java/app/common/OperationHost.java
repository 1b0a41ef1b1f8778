package app.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The API manager: hosts pending operations and holds each client's entry by its ApiKey. */
public final class OperationHost {
    /**
     * A ConcurrentHashMap, so null keys and null values are rejected.
     */
    public final Map clientsByKey = new ConcurrentHashMap();
}
