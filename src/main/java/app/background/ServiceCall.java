package app.background;

import android.os.RemoteException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

// Reads conditional properties from the service into the reference and wakes its waiter.
public final class ServiceCall implements Runnable {
    private final ServiceClient client;
    private final AtomicReference result;
    private final String appId, origin;
    private final RequestParams params;

    public ServiceCall(ServiceClient client, AtomicReference result, String appId, String origin, RequestParams params) {
        this.client = client;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public void run() {
        // Holds the reference's monitor, so a waiter in wait() wakes only after the result is set.
        synchronized (result) {
            try {
                result.set(client.service.getConditionalProperties(appId, origin, params));
                // Marked as used only when the call succeeds.
                client.markServiceUsed();
            } catch (RemoteException e) {
                client.getLog().error.logWithCause("Failed to get conditional properties; remote exception", appId, origin, e);
                // A remote failure still sets a result: an empty list.
                result.set(Collections.emptyList());
            } finally {
                // Waiters are woken even if something other than RemoteException is thrown.
                result.notifyAll();
            }
        }
    }
}
