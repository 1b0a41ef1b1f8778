package transport;

import payload.PayloadEncoding;

/** Makes transports to one destination. */
public final class TransportContext {
    public final registry.TransportRegistry destination;

    TransportContext(registry.TransportRegistry destination) {
        this.destination = destination;
    }

    /**
     * Builds a new Transport on every call; none are cached.
     */
    public final Transport getTransport(String name, PayloadEncoding encoding) {
        return new Transport(destination, name, encoding);
    }
}
