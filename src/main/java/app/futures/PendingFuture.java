package app.futures;

/** Marks a future whose value is still another future's; nothing here makes one. */
public interface PendingFuture {
}
