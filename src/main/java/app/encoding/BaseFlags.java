/*
 * Abstract base combining BaseEncoderConfig and FlagSource, with a default flag of zero.
 */
package app.encoding;

public abstract class BaseFlags extends BaseEncoderConfig implements FlagSource {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
