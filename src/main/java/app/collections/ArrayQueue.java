package app.collections;

import java.util.ArrayDeque;

/** The queue of continuations that an unconfined event loop runs in turn. */
public final class ArrayQueue extends ArrayDeque<Runnable> {
}
