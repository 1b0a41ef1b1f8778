package app.background;

import android.os.RemoteException;

// Kind 1: sends the app record, which carries the DMA consent, to the service.
public final class ServiceTask implements Runnable {
    private final ServiceClient connector;
    public final int kind;

    public ServiceTask(ServiceClient connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            connector.service.send(kind, null, connector.buildAppInfo(false));
            connector.markServiceUsed();
        } catch (RemoteException e) {
            connector.getLog().error.logValue(e, "Failed to send DMA consent to the service");
        }
    }
}
