package app.background;

// Per-app flag values that kind 18 hands to the settings; no flag read here names an app.
public final class MetadataProvider {
}
