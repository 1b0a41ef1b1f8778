package app.background;

import app.dispatch.DispatchRunnable;

// Calls from clients into the upload runtime; each runs on its worker.
public final class ServiceBinder {
    public final UploadRuntime runtime;

    public ServiceBinder(UploadRuntime runtime) {
        this.runtime = runtime;
    }

    public void setUserProperty(PendingProperty property) {
        runtime.scheduler.post(new DispatchRunnable(this, 8, property));
    }
}
