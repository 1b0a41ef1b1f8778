package app.camera;

/** Preview use case; holds its default surface provider. */
public final class PreviewUseCase {

    /**
     * One instance shared by every preview.
     */
    public static final DefaultSurfaceProvider DEFAULT_SURFACE_PROVIDER = new DefaultSurfaceProvider();
}
