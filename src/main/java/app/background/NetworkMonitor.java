package app.background;

// Network state of the upload runtime; never attached, so not counted.
public final class NetworkMonitor extends HostedComponent {
    /**
     * Holds only the host and keeps no state of its own.
     */
    public NetworkMonitor(UploadRuntime runtime) {
        super(runtime);
    }
}
