package app.background;

import android.content.Context;

import app.dispatch.DispatchRunnable;
import app.handlers.DispatchHandler;
import app.packages.PackageInspector;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

// The client measurement runtime (also named ServiceHub and MeasurementRuntime); its startup is kind 7.
public class MeasurementService extends ComponentHost {
    /**
     * Taken at construction, before the worker runs kind 7.
     */
    public final long startTime = System.currentTimeMillis();
    public final String overridePackage;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public final MeasurementPrefs prefs;
    public final PreferenceStore preferences;
    public final MeasurementUtils utils;
    public final SessionTracker sessionTracker;
    public final EventManager eventManager, eventLogger;
    public final NetworkFetcher networkFetcher;
    public Boolean defaultDataCollection;
    public boolean started;
    public EnvironmentInfo environmentInfo;
    public AppMetadataComponent appMetadata;
    public EventStore eventStore;
    public ServiceConnector serviceConnector;

    protected MeasurementService(Context context, RuntimeConfig config) {
        super(context);
        // With no launch parameters there is no override package.
        overridePackage = config.launchParams == null ? null : config.launchParams.overridePackage;
        // The store and utils are counted by kind 7, which initializes them itself.
        prefs = new MeasurementPrefs(this);
        preferences = prefs;
        utils = new MeasurementUtils(this);
        sessionTracker = new SessionTracker(this);
        // Each component is prepared right after it is created, on the constructing thread.
        sessionTracker.prepare();
        eventManager = new EventManager(this);
        eventManager.prepare();
        eventLogger = eventManager;
        networkFetcher = new NetworkFetcher(this);
        networkFetcher.prepare();
        // Posted last, so kind 7 starts only after every field above is assigned; appMetadata and
        // the others stay null until set.
        scheduler.post(new DispatchRunnable(this, 7, config));
    }

    public final AppMetadataComponent getAppMetadata() {
        // Null until something assigns the field; the constructor does not set it.
        return appMetadata;
    }

    public final ServiceConnector getServiceConnector() {
        return serviceConnector;
    }

    /**
     * Returns the same object as getServiceConnector.
     */
    public final ServiceClient getServiceClient() {
        return serviceConnector;
    }

    public final void checkReady() {
        // Throws until started is true.
        if (!started) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    // Explicit deactivation, then the stored flag, the manifest flag and the default, in that order.
    public final boolean isEnabled() {
        // Deactivation wins over every other source, even a stored true.
        if (Boolean.TRUE.equals(settings.getBoolean("firebase_analytics_collection_deactivated"))) {
            return false;
        }
        Boolean enabled = preferences.readCollectionFlag();
        if (enabled == null) {
            enabled = settings.getBoolean("firebase_analytics_collection_enabled");
        }
        if (enabled == null) {
            enabled = defaultDataCollection;
        }
        // With no source set at all, collection is on.
        return enabled == null || enabled;
    }

    public final boolean isDataCollectionEnabled() {
        return isEnabled();
    }

    // Uploading needs both permissions and the receiver and service (unless instant or in the service); kind 7 checks the app ids.
    public final boolean canUpload() {
        // Both permissions are required in every case; the receiver and service are checked only
        // for unrestricted packages outside a service.
        return utils.hasPermission("android.permission.INTERNET")
                && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (PackageInspector.of(context).isRestricted() || settings.isRunningInService()
                        || (MeasurementUtils.isReceiverEnabled(context) && MeasurementUtils.isServiceEnabled(context)));
    }

    // Fetched once; the URL pattern is the deepLinkUrl flag, filled with the version and package.
    public final void requestDeferredDeepLink() throws MalformedURLException {
        // Must run on the worker, where the stored flag is read.
        scheduler.assertOnWorker();
        if (prefs.deferredDeepLinkFetched.get()) {
            return;
        }
        // The pattern must take a long and then a string: "v=%d&p=%s" gives "v=106000&p=app.pkg".
        // A bad result throws MalformedURLException to the caller.
        URL url = new URL(String.format((String) Flags.deepLinkUrl.get(null), 106000L, context.getPackageName()));
        // appMetadata must already be set. The reply comes back as dispatch kind 16 with this
        // runtime.
        networkFetcher.fetch(appMetadata.getDebugAppId(), url, new DispatchHandler(16, this));
    }
}
