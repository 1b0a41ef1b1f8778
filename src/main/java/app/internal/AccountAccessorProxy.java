package app.internal;

import android.os.IBinder;

/** An account accessor in another process, reached over its binder. */
public final class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // The remote binder itself; calls through it reach the other process.
        return remote;
    }
}
