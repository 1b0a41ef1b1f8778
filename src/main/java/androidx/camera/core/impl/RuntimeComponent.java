package androidx.camera.core.impl;

import app.background.AppMetadataComponent;
import app.background.HostedComponent;
import app.background.MeasurementService;
import app.background.PreferenceStore;
import app.background.ServiceConnector;

// Component of the client runtime: each one constructed is expected, each one prepared is counted.
public abstract class RuntimeComponent extends HostedComponent {
    public final MeasurementService hub, runtime;
    public boolean initialized;

    protected RuntimeComponent(MeasurementService runtime) {
        super(runtime);
        this.hub = runtime;
        this.runtime = runtime;
        // Each construction raises the expected count. The runtime is complete once every
        // component has been counted by prepare.
        runtime.expectedComponents++;
    }

    // Components whose startup step comes later override this.
    public void prepare() {
        // Throws before counting on a second call, so this method counts each component at most
        // once.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        runtime.initializedComponents.incrementAndGet();
        initialized = true;
    }

    /**
     * Guard for accessors that need prepare to have run first.
     */
    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final PreferenceStore getStore() {
        return runtime.preferences;
    }

    public final AppMetadataComponent getAppMetadata() {
        return runtime.appMetadata;
    }

    public final ServiceConnector getServiceConnector() {
        return runtime.serviceConnector;
    }
}
