package app.internal;

import android.os.IBinder;

import app.connection.ConnectionStatus;

/** The resolved account: its status and the binder of its accessor. */
public final class ResolveAccountResult {
    public final ConnectionStatus status;
    /**
     * Binder of the account accessor, in this process or another.
     */
    public final IBinder accessorBinder;

    public ResolveAccountResult(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
