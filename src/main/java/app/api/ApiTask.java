package app.api;

/** An API call queued for a client. */
public final class ApiTask {
}
