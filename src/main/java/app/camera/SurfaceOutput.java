package app.camera;

/** An output surface of a surface processor. */
public interface SurfaceOutput {
}
