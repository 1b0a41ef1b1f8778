package app.concurrent;

import app.futures.FutureCompleter;

/** State of a list future: the completer that sets it, which may be attached once. */
public final class CombinedFuture {
    /**
     * Null until a completer is attached.
     */
    public FutureCompleter completer;
}
