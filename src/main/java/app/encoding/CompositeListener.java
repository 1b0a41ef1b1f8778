/*
 * Fans each event out to every transport in a list. The list gets an EventSender only when the
 * config is enabled, so otherwise send does nothing.
 */
package app.encoding;

import android.content.Context;
import app.task.Event;
import java.util.ArrayList;

public final class CompositeListener implements EventTransport {
    public final ArrayList listeners = new ArrayList<>();

    public CompositeListener(Context context, TransportConfig transportConfig) {
        if (transportConfig.enabled) {
            this.listeners.add(new EventSender(context, transportConfig));
        }
    }

    @Override
    public final void send(Event event) {
        // Transports run in insertion order, and an exception from one stops the ones after it.
        for (EventTransport eventTransport : (ArrayList<EventTransport>) this.listeners) {
            eventTransport.send(event);
        }
    }
}
