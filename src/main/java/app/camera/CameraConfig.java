package app.camera;

/** Holds the camera config's default option. */
public final class CameraConfig {

    /**
     * A single shared instance; ConfigOption holds no state.
     */
    public static final ConfigOption DEFAULT_OPTION = new ConfigOption();
}
