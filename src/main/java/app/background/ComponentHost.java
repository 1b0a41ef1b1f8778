package app.background;

import android.content.Context;

import app.time.Clock;

// Shared base of the client and upload runtimes: context, worker, log, clock and settings.
public abstract class ComponentHost implements ComponentContext {
    public int initializedCount, componentCount;
    public final Context context;
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final MeasurementLogger logger = new MeasurementLogger();
    /**
     * The same object as logger, typed as its MeasurementLog interface.
     */
    public final MeasurementLog log = logger;
    public final Clock clock = new Clock();
    public final MeasurementConfig config;
    public final MeasurementSettings settings;

    protected ComponentHost(Context context) {
        this.context = context;
        this.config = new MeasurementConfig(context);
        // config and settings are one object, so a change through either shows in both.
        this.settings = config;
    }

    @Override
    public final void checkActive() {
        // isAlive is false both before the worker starts and after it ends, so either case fails
        // here instead of posting to a dead thread.
        if (!scheduler.thread.isAlive()) {
            throw new IllegalStateException("Measurement worker is not running");
        }
    }

    @Override
    public final WorkerScheduler getScheduler() {
        return scheduler;
    }

    public final MeasurementLog getLog() {
        return logger;
    }

    public final Clock getClock() {
        return clock;
    }

    public final MeasurementSettings getSettings() {
        return settings;
    }

    /**
     * Only null fails. The other require and ensure helpers below all reduce to this one check.
     */
    public static void requireReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        requireReady(component);
    }

    public static void requireRegistered(Object component) {
        requireReady(component);
    }

    public static void ensureInitialized(Object component) {
        requireReady(component);
    }

    public static void requireLogger(Object component) {
        requireReady(component);
    }

    public static void requireAttached(Object component) {
        requireReady(component);
    }
}
