package app.background;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// The connection to the device measurement service (also named ServiceConnector); calls wait until it is bound.
public class ServiceClient extends ScopedComponent {
    public MeasurementServiceProxy service;
    public final ServiceConnectionHandler connection;
    public long lastUsed;
    private final List<Runnable> pending = new ArrayList<>();

    protected ServiceClient(MeasurementService runtime) {
        super(runtime);
        // Throws ClassCastException unless this object is a ServiceConnector.
        connection = new ServiceConnectionHandler((ServiceConnector) this);
    }

    public final void connectIfNeeded() {
        assertOnWorker();
        // A bind that is done or in flight is not started again.
        if (service != null || connection.connecting) {
            return;
        }
        Intent intent = new Intent("com.google.android.gms.measurement.START").setPackage("com.google.android.gms");
        // connecting stays false when bindService returns false, so the next call tries again.
        connection.connecting = getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public final void onConnected(MeasurementServiceProxy service) {
        assertOnWorker();
        // connecting is cleared and service set before pending calls run, so they find it bound.
        connection.connecting = false;
        this.service = service;
        // Pending calls run in the order they were queued, on the worker.
        for (Runnable call : pending) {
            call.run();
        }
        // Cleared only after the loop; a call enqueued during the loop runs at once because
        // service is already set.
        pending.clear();
    }

    public final void resetState() {
        assertOnWorker();
        if (service != null || connection.connecting) {
            // Unbinds only when a bind was made or is pending. Queued calls are kept for the next
            // connection.
            getContext().unbindService(connection);
        }
        connection.connecting = false;
        service = null;
    }

    public final void enqueue(Runnable call) {
        assertOnWorker();
        if (service != null) {
            // Runs inline when bound, so the work is done before enqueue returns.
            call.run();
        } else {
            pending.add(call);
            connectIfNeeded();
        }
    }

    public final void enqueueServiceCall(ServiceCall call) {
        enqueue(call);
    }

    public final void verifyThread() {
        assertOnWorker();
    }

    public final void verifyState() {
        checkInitialized();
    }

    public final boolean isServiceAvailable() {
        return service != null;
    }

    public final void requestSync(boolean force) {
        // Starts a bind only when none exists or is in flight.
        connectIfNeeded();
    }

    public final void markServiceUsed() {
        // Wall-clock time of the last successful service call.
        lastUsed = System.currentTimeMillis();
    }

    public final void onServiceUsed() {
        markServiceUsed();
    }

    public final MeasurementUtils getResultSender() {
        return runtime.utils;
    }

    public final RequestParams createRequestParams(boolean forUpload) {
        AppMetadataComponent metadata = getAppMetadata();
        // Each call reads the current metadata and the stored DMA consent.
        return new RequestParams(metadata.getDebugAppId(), metadata.getGmpAppId(), metadata.currentValue, getStore().getDmaConsent().encoded);
    }

    public final AppInfo buildAppInfo(boolean forUpload) {
        return createRequestParams(forUpload);
    }

    // The id the service gives is stored and becomes the id in use (kind 10).
    public final void requestAppInstanceId(AtomicReference<String> result) {
        AppInfo app = buildAppInfo(false);
        enqueue(() -> {
            synchronized (result) {
                try {
                    String id = service.getAppInstanceId(app);
                    result.set(id);
                    // A null id is passed back to the waiter but not stored.
                    if (id != null) {
                        getStore().appInstanceId.set(id);
                        runtime.eventManager.applyStoredValue(id);
                    }
                    markServiceUsed();
                } catch (RemoteException e) {
                    getLog().error.logValue(e, "Failed to get app instance id");
                } finally {
                    // Wakes the waiter whether or not the call succeeded.
                    result.notifyAll();
                }
            }
        });
    }
}
