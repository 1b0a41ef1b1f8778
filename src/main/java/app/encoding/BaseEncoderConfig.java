package app.encoding;

/** Empty base of BaseFlags and AbstractProtoConfig. */
public abstract class BaseEncoderConfig {
}
