package app.concurrent;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed from outside, once; its listeners are posted to their executors when it is done. */
public class ResultFuture implements Future {
    private ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;

    public boolean set(Object value) {
        return complete(value, null, false);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; cancelling just completes the future as cancelled.
        return complete(null, null, true);
    }

    private boolean complete(Object value, Throwable failure, boolean cancelled) {
        ArrayList<Runnable> pending;
        // State changes under the lock but listeners run outside it, so a listener can call back
        // into this future without deadlock.
        synchronized (this) {
            // Only the first completion counts, and later ones return false.
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            this.cancelled = cancelled;
            // Wakes every thread blocked in get.
            notifyAll();
            pending = listeners;
            // Once this is cleared, addListener sees done and posts at once instead of queuing.
            listeners = null;
        }
        for (Runnable listener : pending) {
            listener.run();
        }
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        // The wrapper hands every listener to its own executor, whichever thread completes the
        // future.
        Runnable posting = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(posting);
                return;
            }
        }
        // Runs outside the lock, so an inline executor does not hold it while the listener runs.
        posting.run();
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The loop covers spurious wakeups.
        while (!done) {
            wait();
        }
        return report();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // A nanoTime deadline is unaffected by wall-clock changes; a 2 s timeout waits at most
        // 2,000,000,000 ns in total across wakeups.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        // Cancellation is reported first, before any stored failure or value.
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
