package app.background;

// The upload runtime's connection; never attached, so not counted.
public final class UploadConnection extends HostedComponent {
    /**
     * Only hands the runtime on to HostedComponent.
     */
    public UploadConnection(UploadRuntime runtime) {
        super(runtime);
    }
}
