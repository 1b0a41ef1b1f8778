package app.wrapper;

import android.os.Binder;

// Passes an object to a service in this process as a binder; the service reads the binder back as
// this same object and takes the value.
public final class BinderWrapper extends Binder {
    public final Object value;

    public BinderWrapper(Object value) {
        // Held by reference, not copied or parceled.
        this.value = value;
    }
}
