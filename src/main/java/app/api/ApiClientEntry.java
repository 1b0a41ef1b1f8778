package app.api;

import app.connection.ConnectionStatus;

/** A client's entry in the manager; holds why its connection failed. */
public final class ApiClientEntry {
    public ConnectionStatus failure;

    /**
     * Only the status is kept, and a later failure replaces the earlier one.
     */
    public void onConnectionFailed(ConnectionStatus status, Exception exception) {
        failure = status;
    }
}
