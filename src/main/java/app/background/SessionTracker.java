package app.background;

// Sessions: a new id once the old session expired; the timer checks again after the session timeout.
public final class SessionTracker extends ScopedComponent {
    public final DelayedTask timer;

    public SessionTracker(MeasurementService runtime) {
        super(runtime);
        // 1800000 ms is 30 minutes; when it fires, start runs again and checks expiry.
        timer = new DelayedTask(runtime, 1800000L) {
            @Override
            public void execute() {
                SessionTracker.this.start();
            }
        };
    }

    public void start() {
        PreferenceStore store = getStore();
        long now = System.currentTimeMillis();
        if (store.isExpired(now)) {
            // The session id is the start time in whole seconds, e.g. now = 5,000,123 ms gives id
            // 5000.
            store.sessionIdPreference.set(now / 1000L);
        }
        // Written on every call, whether or not a new session began.
        store.lastActivity.set(now);
    }
}
