package app.resources;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** A resource held by refCount users; released when the last one lets go. */
public abstract class RefCountedResource {
    /**
     * Both counters start empty: zero users and not active.
     */
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean active = new AtomicBoolean();

    public abstract void release();
}
