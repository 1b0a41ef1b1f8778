package app.camera;

/** A camera config option. */
public final class ConfigOption {
}
