/*
 * Turns app events into encoded payloads and passes them to one of two transport providers built
 * from a single shared transport context. The constructor sets up both providers once. send then
 * picks a provider by the configured type, encodes the event with the priority rule in
 * toEncodedEvent, and sends it.
 */
package app.encoding;

import android.content.Context;

import lazy.TransportProvider;
import app.task.Event;
import payload.EncodedEvent;
import payload.PayloadEncoding;
import payload.Priority;
import registry.TransportRegistry;
import suppliers.TransportFactoryProvider;
import transport.Transport;
import transport.TransportContext;
import transport.TransportFactory;

public final class EventSender implements EventTransport {
    public final TransportConfig config;
    /**
     * Left null when the registry does not list a json encoding. In that case send drops every
     * event while config.type is 0.
     */
    public TransportProvider jsonTransport;
    public final TransportProvider protoTransport;

    public EventSender(Context context,
                       TransportConfig transportConfig) {
        this.config = transportConfig;
        TransportRegistry registry = TransportRegistry.INSTANCE;

        // Runs before getInstance so the factory is set up with the context before any transport
        // context is created from it.
        TransportFactory.initialize(context);
        TransportContext transportContext =
                TransportFactory.getInstance().newContext(registry);

        if (TransportRegistry.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            jsonTransport = new TransportProvider(
                    new TransportFactoryProvider(transportContext, 2));
        }

        protoTransport = new TransportProvider(
                new TransportFactoryProvider(transportContext, 3));
    }

    public static EncodedEvent toEncodedEvent(TransportConfig transportConfig,
                                Event event) {
        int type = transportConfig.type;

        int priority = event.priority;

        byte[] payload = event.toBytes(type);

        // A non-zero event priority maps to Priority.DEFAULT and zero maps to VERY_LOW. For
        // example, priority 2 gives DEFAULT and priority 0 gives VERY_LOW.
        if (priority != 0) {
            return new EncodedEvent(payload, Priority.DEFAULT);
        } else {
            return new EncodedEvent(payload, Priority.VERY_LOW);
        }
    }

    @Override
    public final void send(Event event) {
        // Type 0 selects the json provider. Any other value, such as 1, selects the proto
        // provider.
        TransportProvider transport =
                (config.type == 0)
                        ? jsonTransport
                        : protoTransport;
        if (transport == null) {
            return;
        }
        Transport transport1 = (Transport) transport.get();
        EncodedEvent encodedEvent = toEncodedEvent(config, event);
        transport1.send(encodedEvent);
    }
}
