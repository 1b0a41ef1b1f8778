package app.camera;

/** Receives the surface requests of a preview. */
public interface SurfaceProviderCallback {

    /**
     * Each request is answered through supplySurface with a surface of the requested resolution.
     */
    void onSurfaceRequested(TargetSurfaceRequest request);
}
