package transport;

import payload.EncodedEvent;
import payload.PayloadEncoding;

/** Sends encoded events of one name and encoding to the upload backend. */
public final class Transport {
    public final registry.TransportRegistry destination;
    public final String name;
    public final PayloadEncoding encoding;

    /**
     * Package-private, so transports come from TransportContext.getTransport.
     */
    Transport(registry.TransportRegistry destination, String name, PayloadEncoding encoding) {
        this.destination = destination;
        this.name = name;
        this.encoding = encoding;
    }

    /**
     * Hands the event straight to UploadBackend together with this transport.
     */
    public final void send(EncodedEvent event) {
        UploadBackend.upload(this, event);
    }
}
