package app.background;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dispatch.DispatchRunnable;

// Binder callbacks, moved to the worker; a disconnect posts kind 16, which reconnects.
public final class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceConnector connector;
    /**
     * Set and cleared by ServiceClient on the worker.
     */
    public boolean connecting;

    public ServiceConnectionHandler(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The conversion runs on the binder thread; only the state change moves to the worker.
        MeasurementServiceProxy service = MeasurementServiceProxy.asInterface(binder);
        // Posted so that onConnected's worker check holds.
        connector.getScheduler().post(() -> connector.onConnected(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.getScheduler().post(new DispatchRunnable(this, 16, name));
    }
}
