package app.context;

import app.concurrent.ScopedCoroutine;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;

public final class UndispatchedFactory {
    // Only a scoped coroutine takes part in restoring the thread context after an in-place resume.
    public static ScopedCoroutine createIfNeeded(Continuation delegate, CoroutineContext context, Object oldValue) {
        // Any other delegate yields null, so callers must handle a null result.
        return delegate instanceof ScopedCoroutine ? (ScopedCoroutine) delegate : null;
    }
}
