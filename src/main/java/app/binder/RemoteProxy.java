package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of a remote interface: requests start with its token, and replies start with the
// exception header that the far end writes with writeNoException or writeException.
public abstract class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    // Both barcode proxies pass kind 3; no transaction here depends on it.
    protected RemoteProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        // The far end checks this token before it reads any arguments.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    // Recycles the request; the caller recycles the reply once it has read it.
    protected final Parcel transact(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so the reply is filled in by the time it returns.
            this.binder.transact(code, request, reply, 0);
            // Rethrows an exception written by the far end before the caller reads any result.
            reply.readException();
        } finally {
            // Runs even when the call throws.
            request.recycle();
        }
        return reply;
    }
}
