package app.connection;

/** Outcome of a connection attempt; 0 is success. */
public final class ConnectionStatus {
    public final int statusCode;

    /**
     * Any int is accepted; nothing here checks the range of the code.
     */
    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{statusCode=" + statusCode + "}";
    }
}
