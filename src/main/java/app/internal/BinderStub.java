package app.internal;

import android.os.Binder;
import android.os.IBinder;

/** An account accessor in this process: its binder answers queryLocalInterface with itself. */
public class BinderStub extends Binder implements AccountAccessor {
    // Read by callers only so that the class is loaded.
    public static int stubId;

    public BinderStub() {
        // Makes queryLocalInterface on this binder return this object for that descriptor, so
        // callers in this process use it directly.
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
