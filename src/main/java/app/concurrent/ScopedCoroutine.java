package app.concurrent;

import app.coroutines.Continuation;

/** A coroutine resumed without dispatch inside another one's scope. */
public abstract class ScopedCoroutine implements Continuation {
    // It keeps no thread state of its own, so the resuming caller always restores the old one.
    public boolean clearThreadContext() {
        return true;
    }
}
