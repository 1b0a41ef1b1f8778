/*
 * Maps classes to ObjectEncoders. Registering a class stores its encoder and drops that class from
 * the pending map.
 */
package app.encoding;

import java.util.HashMap;

public final class EncoderRegistry implements encoders.EncoderConfig {

    public final HashMap encoders = new HashMap();

    public final HashMap pendingEncoders = new HashMap();

    public final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;

    @Override
    public final encoders.EncoderConfig registerEncoder(Class cls, encoders.ObjectEncoder objectEncoder) {

        // A second registration for the same class replaces the first. The method returns this so
        // calls can be chained.
        this.encoders.put(cls, objectEncoder);
        this.pendingEncoders.remove(cls);
        return this;
    }
}
