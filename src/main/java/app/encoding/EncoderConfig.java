package app.encoding;

// Marker shared by the proto configs and the detector creator proxy.
public interface EncoderConfig {
}
