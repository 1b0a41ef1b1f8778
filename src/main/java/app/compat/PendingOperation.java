package app.compat;

/** An operation waiting for its host. */
public final class PendingOperation {
}
