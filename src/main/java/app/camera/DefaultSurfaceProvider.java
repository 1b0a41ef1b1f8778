package app.camera;

/** The preview's default surface provider. */
public final class DefaultSurfaceProvider {
}
