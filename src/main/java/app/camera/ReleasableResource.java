package app.camera;

/** A resource that DispatchRunnable kind 9 releases. */
public interface ReleasableResource {

    void release();
}
