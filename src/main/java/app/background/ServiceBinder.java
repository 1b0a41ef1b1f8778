package app.background;

import app.dispatch.DispatchRunnable;

// Calls from clients into the upload runtime; each runs on its worker.
public final class ServiceBinder {
    public final UploadRuntime runtime;

    public ServiceBinder(UploadRuntime runtime) {
        this.runtime = runtime;
    }

    // The calling app is kept first, so that kind 8 finds it.
    public void setUserProperty(PendingProperty property, AppInfo app) {
        // These are two separate posts; the dispatch for kind 8 carries only the property, not the
        // app.
        runtime.scheduler.post(() -> runtime.keepApp(app));
        runtime.scheduler.post(new DispatchRunnable(this, 8, property));
    }
}
