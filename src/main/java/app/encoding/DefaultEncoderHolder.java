/*
 * Exposes one shared encoders.DefaultEncoder, built with argument 2, as a static constant.
 */
package app.encoding;

public abstract class DefaultEncoderHolder implements encoders.EncoderConfig {

    public static final encoders.DefaultEncoder DEFAULT_CONVERTER = new encoders.DefaultEncoder(2);
}
