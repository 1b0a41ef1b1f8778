package app.encoding;

/** Marker of BaseFlags. */
public interface FlagSource {
}
