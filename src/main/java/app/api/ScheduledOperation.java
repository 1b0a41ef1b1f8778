package app.api;

import android.os.Bundle;
import android.os.RemoteException;

import app.background.AppInfo;
import app.background.ServiceClient;

// A bundle sent to the device measurement service under an operation code (1 app record, 9 consent, 10 trigger).
public final class ScheduledOperation implements Runnable {
    private final ServiceClient connector;
    private final AppInfo app;
    private final Bundle data;
    public final int operation;

    public ScheduledOperation(ServiceClient connector, AppInfo app, Bundle data, int operation) {
        this.connector = connector;
        this.app = app;
        this.data = data;
        this.operation = operation;
    }

    @Override
    public void run() {
        try {
            connector.service.send(operation, data, app);
            // Marked as used only after a send that did not throw.
            connector.markServiceUsed();
        } catch (RemoteException e) {
            // A RemoteException is logged and this operation is not sent again here.
            connector.getLog().error.logPair("Failed to send to the service. operation, exception", operation, e);
        }
    }
}
