package app.background;

import android.content.Context;

import app.time.Clock;

// A part of a runtime; reaches the runtime's context, worker, log and clock through its host.
public abstract class HostedComponent {
    /**
     * Every accessor goes through the host on each call, so it sees whatever the host fields hold
     * at that moment.
     */
    public final ComponentHost host;

    protected HostedComponent(ComponentHost host) {
        this.host = host;
    }

    public final Context getContext() {
        return host.context;
    }

    public final MeasurementLogger getLog() {
        return host.logger;
    }

    /**
     * Returns the same logger object as getLog.
     */
    public final MeasurementLogger getLogger() {
        return host.logger;
    }

    public final Clock getClock() {
        return host.clock;
    }

    public final WorkerScheduler getScheduler() {
        return host.scheduler;
    }

    /**
     * Throws unless the caller is on the host's worker.
     */
    public final void assertOnWorker() {
        host.scheduler.assertOnWorker();
    }
}
