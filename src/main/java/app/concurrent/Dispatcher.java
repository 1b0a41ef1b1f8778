package app.concurrent;

import app.coroutines.CoroutineContext;

/** Decides where a resumed coroutine runs. */
public abstract class Dispatcher {
    /**
     * false lets the resume run at once on the caller's thread.
     */
    public abstract boolean isDispatchNeeded();

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
