package app.camera;

/** Request that DispatchRunnable kind 10 hands to its listener. */
public final class RequestHolder {
}
