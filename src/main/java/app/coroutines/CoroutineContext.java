package app.coroutines;

/** The elements a coroutine runs with, looked up by key (such as JobKeys.KEY). */
public interface CoroutineContext {
    /**
     * The interface leaves open what a key with no element returns.
     */
    Object get(Object key);
}
