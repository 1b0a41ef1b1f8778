package app.task;

/** Session request that DispatchRunnable kind 8 hands to its listener. */
public final class SessionRequest {
}
