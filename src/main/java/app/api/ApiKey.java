package app.api;

/** Identifies one API's client entry in the manager; identity is the key. */
public final class ApiKey {
}
