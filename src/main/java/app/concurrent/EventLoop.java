package app.concurrent;

import app.collections.ArrayQueue;

/** A thread's loop for unconfined resumes; each unconfined use counts 1 << 32 in useCount. */
public final class EventLoop {
    public long useCount;
    public ArrayQueue unconfinedQueue;

    public void incrementUseCount(boolean unconfined) {
        // Unconfined uses count in the high 32 bits and the others in the low bits; two unconfined
        // uses and one plain use give 2^33 + 1.
        useCount += unconfined ? 1L << 32 : 1L;
    }

    public void decrementUseCount(boolean unconfined) {
        useCount -= unconfined ? 1L << 32 : 1L;
    }

    // Runs the next queued continuation; false when there was none.
    public boolean processUnconfinedEvent() {
        // A queue that was never created reads as empty.
        Runnable next = unconfinedQueue == null ? null : unconfinedQueue.pollFirst();
        if (next == null) {
            return false;
        }
        next.run();
        return true;
    }
}
