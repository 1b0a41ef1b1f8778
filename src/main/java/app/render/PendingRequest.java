package app.render;

/** A request that waits in a surface processor's queue. */
public final class PendingRequest {
}
