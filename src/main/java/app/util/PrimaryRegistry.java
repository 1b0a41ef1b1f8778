package app.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Shared entries that a released resource clears. */
public final class PrimaryRegistry {
    /**
     * ConcurrentHashMap rejects null keys and values with NullPointerException.
     */
    public static final Map entries = new ConcurrentHashMap();
}
