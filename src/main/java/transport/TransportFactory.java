package transport;

import android.content.Context;

/** Process-wide entry to the event transports; initialize must run before getInstance. */
public final class TransportFactory {
    static TransportFactory instance;
    public final Context context;

    TransportFactory(Context context) {
        this.context = context;
    }

    /**
     * Only the first call creates the instance; later calls, even with another context, are
     * ignored. The application context is kept, not the caller's.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportFactory(context.getApplicationContext());
        }
    }

    /**
     * Throws until initialize has run in this process.
     */
    public static synchronized TransportFactory getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TransportFactory is not initialized");
        }
        return instance;
    }

    public final TransportContext newContext(registry.TransportRegistry destination) {
        return new TransportContext(destination);
    }
}
