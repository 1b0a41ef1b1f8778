package app.futures;

/** Receives the completer of a new future; returns a tag that names it. */
public interface FutureResolver {
    /**
     * Called once, before the future is handed out; FutureUtils does not use the returned tag.
     */
    Object attachCompleter(FutureCompleter completer);
}
