package app.camera;

/** Stands in for the camera device's control: keeps the flash mode it was last set to (null before). */
public final class CameraControl {

    public Integer flashMode;

    public void setFlashMode(int mode) {
        flashMode = mode;
    }
}
