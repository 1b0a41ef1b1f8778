package app.background;

import app.api.ScheduledOperation;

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
        // The app record is built when the task runs, not when it is made, so it reflects the
        // state at run time.
        new ScheduledOperation(connector, connector.buildAppInfo(false), null, kind).run();
    }
}
