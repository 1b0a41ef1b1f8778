package app.task;

import app.futures.FutureCompleter;
import app.futures.FutureResolver;

/** Resolves a future with a timestamp read from its source (kind 0 is the only role). */
public final class TimestampTask implements FutureResolver {
    public final int kind;
    public final long timestamp;
    public final TimestampSource source;

    /**
     * The kind is kept but never read in this class.
     */
    public TimestampTask(int kind, long timestamp, TimestampSource source) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // Completes with the timestamp given at construction; the source is not read here.
        completer.set(timestamp);
        return "TimestampTask[" + source + "]";
    }
}
