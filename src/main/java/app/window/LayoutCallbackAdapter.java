package app.window;

import app.util.ResultConsumer;

/** Relays window layout changes to the consumer that registered for them. */
public final class LayoutCallbackAdapter {
    public final ResultConsumer consumer;

    public LayoutCallbackAdapter(ResultConsumer consumer) {
        // A raw ResultConsumer, so values reach it unchecked as Object.
        this.consumer = consumer;
    }
}
