/*
 * Abstract encoder configuration base that extends BaseEncoderConfig, implements EncoderConfig and
 * fixes DEFAULT_VALUE at 0.
 */
package app.encoding;

public abstract class AbstractProtoConfig extends BaseEncoderConfig
        implements EncoderConfig {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
