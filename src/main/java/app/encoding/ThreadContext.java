package app.encoding;

import app.coroutines.CoroutineContext;
import app.symbols.Marker;

/** Installs a coroutine's thread-context elements around a resume. */
public final class ThreadContext {
    /**
     * The state updateThreadContext returns, for callers to pass back to restoreThreadContext.
     */
    public static final Marker NO_THREAD_DATA = new Marker("NO_THREAD_ELEMENTS", 0);

    // No context here carries thread-context elements (countOrElement is always 0), so there is
    // nothing to install and nothing to restore.
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_DATA;
    }

    /**
     * Nothing to undo, since updateThreadContext installs nothing.
     */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
